package com.main;

/**
 * Mapper of the main module, which like the common module has no data-binding layouts.
 */
public class DataBinderMapperImpl extends com.common.DataBinderMapperImpl {
}

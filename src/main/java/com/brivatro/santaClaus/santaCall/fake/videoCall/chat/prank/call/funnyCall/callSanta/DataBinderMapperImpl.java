/*
 * Gives data binding its mappers by returning three mapper instances, from the androidx base
 * adapters, com.common and com.main, through collectDependencies.
 */
package com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends com.common.DataBinderMapperImpl {

    private static final SparseIntArray EMPTY_ID_MAP = new SparseIntArray(0);

    @Override
    public List collectDependencies() {
        // A new list is built on each call, with room for the three mappers added below.
        ArrayList list = new ArrayList(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.common.DataBinderMapperImpl());
        list.add(new com.main.DataBinderMapperImpl());
        return list;
    }
}

/*
 * One conversion step; each implementation casts data to its own input type.
 */
package app.image.mapper;

import coil.request.Options;

public interface Mapper {
    Object map(Object data, Options options);
}

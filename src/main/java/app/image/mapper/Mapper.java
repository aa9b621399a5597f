package app.image.mapper;

import q1.n_2;

/**
 * Converts one input form to another; implementations may return null when the input does not
 * apply.
 */
public interface Mapper {
    Object map(Object data, n_2 options);
}

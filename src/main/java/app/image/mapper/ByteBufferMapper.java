package app.image.mapper;

import java.nio.ByteBuffer;

import q1.n_2;

public final class ByteBufferMapper implements Mapper {
    @Override
    public Object map(Object data, n_2 options) {
        // Throws ClassCastException unless data is a byte[].
        return toByteBuffer((byte[]) data, options);
    }

    public ByteBuffer toByteBuffer(byte[] data, n_2 options) {
        // The buffer wraps the array without copying, so later writes to data show through.
        return ByteBuffer.wrap(data);
    }
}

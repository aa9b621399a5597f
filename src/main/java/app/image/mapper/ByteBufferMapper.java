/*
 * Wraps a byte array in a ByteBuffer backed by that same array, so later writes to the array show
 * through the buffer.
 */
package app.image.mapper;

import java.nio.ByteBuffer;

import coil.request.Options;

public final class ByteBufferMapper implements Mapper {
    @Override
    public Object map(Object data, Options options) {
        return toByteBuffer((byte[]) data, options);
    }

    public ByteBuffer toByteBuffer(byte[] data, Options options) {
        return ByteBuffer.wrap(data);
    }
}

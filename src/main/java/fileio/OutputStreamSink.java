/*
 * Adapts an OutputStream to Okio's Sink. write drains bytes segment by segment from the head of an
 * Okio Buffer into the stream, updating the buffer's size and recycling emptied segments. close
 * and flush pass straight through to the stream, and all three rethrow checked exceptions
 * unchanged through sneakyThrow.
 */
package fileio;

import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Sink;
import okio.Timeout;

final class OutputStreamSink implements Sink {
    private final OutputStream out;
    private final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        Intrinsics.checkNotNullParameter(out, "out");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void close() {
        try {
            this.out.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            this.out.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "sink(" + this.out + ')';
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            // Rejects negative counts and counts larger than the buffer holds before anything is
            // written; for a 100-byte buffer, byteCount 101 throws and 100 drains it.
            if (byteCount < 0 || source.size() < byteCount) {
                throw new ArrayIndexOutOfBoundsException("size=" + source.size() + " offset=0 byteCount=" + byteCount);
            }
            while (byteCount > 0) {
                // The timeout is checked once per segment, before each stream write, not while a
                // write is blocked.
                this.timeout.throwIfReached();
                Segment segment = source.head;
                Intrinsics.checkNotNull(segment);
                // Copies at most what remains in the head segment: with byteCount 10000 and a head
                // holding 8192 bytes, the first pass writes 8192 and the next writes 1808.
                int toCopy = (int) Math.min(byteCount, segment.limit - segment.pos);
                this.out.write(segment.data, segment.pos, toCopy);
                segment.pos += toCopy;
                long copied = toCopy;
                byteCount -= copied;
                // The buffer's size drops as each chunk is consumed, so it stays equal to the
                // bytes still held in its segments.
                source.setSize$okio(source.size() - copied);
                // An emptied head is unlinked and returned to the pool, and the next segment, or
                // null, becomes the head.
                if (segment.pos == segment.limit) {
                    source.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

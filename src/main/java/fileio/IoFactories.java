package fileio;

import kotlin.jvm.internal.Intrinsics;

abstract class IoFactories {
    public static final Sink newBlackholeSink() {
        return new BlackholeSink();
    }

    /**
     * Each call creates a new buffer, so wrapping the same sink twice gives two independent
     * buffers.
     */
    public static final BufferedSink newBufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new RealBufferedSink(sink);
    }

    public static final BufferedSource newBufferedSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new RealBufferedSource(source);
    }
}

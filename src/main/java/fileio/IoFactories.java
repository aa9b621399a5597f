/*
 * Builds Okio sinks and sources: a sink that discards every write, and buffered wrappers around a
 * given sink or source.
 */
package fileio;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;

abstract class IoFactories {
    public static final Sink newBlackholeSink() {
        return Okio.blackhole();
    }

    public static final BufferedSink newBufferedSink(Sink sink) {
        // A null argument fails here with an exception naming it as the receiver, before any
        // wrapper is built.
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new RealBufferedSink(sink);
    }

    public static final BufferedSource newBufferedSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new RealBufferedSource(source);
    }
}

/*
 * Gives static names for building Okio sinks and sources from files, streams and sockets, plus
 * buffered wrappers and a discarding sink. The blackhole and buffer entries go through
 * IoFactories, and the rest go directly to Okio.
 */
package fileio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Static entry points that pass straight through to Okio or IoFactories, adding no checks
 * of their own.
 */
public abstract class SinkSourceFacade {
    public static final Sink appendingSink(File file) throws FileNotFoundException {
        return Okio.appendingSink(file);
    }

    public static final Sink blackholeSink() {
        return IoFactories.newBlackholeSink();
    }

    /**
     * The buffer overload is chosen by the argument's static type: a Sink gets a BufferedSink and
     * a Source gets a BufferedSource.
     */
    public static final BufferedSink buffer(Sink sink) {
        return IoFactories.newBufferedSink(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return IoFactories.newBufferedSource(source);
    }

    public static final boolean isAndroidGetsocketnameError(AssertionError assertionError) {
        return Okio.isAndroidGetsocknameError(assertionError);
    }

    /**
     * With append true, writes go after the file's existing bytes; with false, the file's previous
     * content is replaced.
     */
    public static final Sink sink(File file, boolean append) throws FileNotFoundException {
        return Okio.sink(file, append);
    }

    public static final Sink sink(OutputStream sink) {
        return Okio.sink(sink);
    }

    public static final Sink sink(Socket sink) throws IOException {
        return Okio.sink(sink);
    }

    /**
     * Default-argument bridge: the mask's lowest bit leaves append out (false).
     */
    public static Sink sink$default(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        // For example, mask 1 with append true opens the file without appending, while mask 0
        // passes append through unchanged; marker plays no part.
        return Okio.sink(file, (mask & 1) == 0 && append);
    }

    public static final Source source(File source) throws FileNotFoundException {
        return Okio.source(source);
    }

    public static final Source source(InputStream source) {
        return Okio.source(source);
    }

    public static final Source source(Socket source) throws IOException {
        return Okio.source(source);
    }
}

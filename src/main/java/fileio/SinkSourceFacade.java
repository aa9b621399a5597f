package fileio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points that pass straight through to SinkSourceJvm or IoFactories, adding no checks
 * of their own.
 */
public abstract class SinkSourceFacade {
    public static final Sink appendingSink(File file) {
        return SinkSourceJvm.appendingSink(file);
    }

    public static final Sink blackholeSink() {
        return IoFactories.newBlackholeSink();
    }

    public static final BufferedSink buffer(Sink sink) {
        return IoFactories.newBufferedSink(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return IoFactories.newBufferedSource(source);
    }

    public static final boolean isAndroidGetsocketnameError(AssertionError assertionError) {
        return SinkSourceJvm.isAndroidGetsocketnameError(assertionError);
    }

    public static final Sink sink(File file, boolean append) {
        return SinkSourceJvm.sink(file, append);
    }

    public static final Sink sink(OutputStream sink) {
        return SinkSourceJvm.sink(sink);
    }

    public static final Sink sink(Socket sink) throws IOException {
        return SinkSourceJvm.sink(sink);
    }

    /**
     * Default-argument bridge. mask and marker go to SinkSourceJvm unchanged.
     */
    public static Sink sink$default(File file, boolean append, int mask, Object marker) {
        return SinkSourceJvm.sink$default(file, append, mask, marker);
    }

    public static final Source source(File source) {
        return SinkSourceJvm.source(source);
    }

    public static final Source source(InputStream source) {
        return SinkSourceJvm.source(source);
    }

    public static final Source source(Socket source) throws IOException {
        return SinkSourceJvm.source(source);
    }
}

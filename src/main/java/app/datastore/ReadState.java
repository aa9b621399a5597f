/*
 * State recording a failed read. It keeps the thrown exception, which must be non-null, and the
 * null check runs after the super call.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;

final class ReadState extends State {
    private final Throwable readException;

    public ReadState(Throwable readException) {
        super(null);
        Intrinsics.checkNotNullParameter(readException, "readException");
        this.readException = readException;
    }

    public final Throwable getReadException() {
        return this.readException;
    }
}

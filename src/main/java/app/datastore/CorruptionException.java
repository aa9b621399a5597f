/*
 * An IOException that marks stored data as unreadable, with a required message and an optional
 * cause.
 */
package app.datastore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class CorruptionException extends IOException {
    // Default-argument constructor: bit 2 of the mask leaves the cause out.
    public CorruptionException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : cause);
    }

    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
        // The null check runs after super, so a null message fails only after construction starts.
        Intrinsics.checkNotNullParameter(message, "message");
    }
}

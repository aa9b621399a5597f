/*
 * Immutable wrapper around an optional MessagingClientEvent, created through Builder and
 * serialized to bytes. toByteArray places the event in a MessagingClientEventExtension and encodes
 * that with Firebase's proto encoder.
 */
package app.push;

import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public final class PushMessage {
    /**
     * A shared instance built with no event set, so its notification is null.
     */
    private static final PushMessage EMPTY = new PushMessage.Builder().build();

    private final MessagingClientEvent notification;

    PushMessage(MessagingClientEvent notification) {
        this.notification = notification;
    }

    public static PushMessage.Builder builder() {
        return new PushMessage.Builder();
    }

    public MessagingClientEvent getNotification() {
        return this.notification;
    }

    public byte[] toByteArray() {
        return ProtoEncoderDoNotUse.encode(MessagingClientEventExtension.newBuilder().setMessagingClientEvent(this.notification).build());
    }

    public static final class Builder {
        /**
         * Starts as null; build passes along whatever is set, so an unset event gives a message
         * whose notification is null.
         */
        private MessagingClientEvent notification = null;

        Builder() {
        }

        public PushMessage build() {
            return new PushMessage(this.notification);
        }

        public PushMessage.Builder setNotification(MessagingClientEvent notification) {
            this.notification = notification;
            return this;
        }
    }
}

package app.push;

import com.google.firebase.messaging.J_2;

public final class PushMessage {
    private static final PushMessage EMPTY = new PushMessage.Builder().build();

    private final PushNotification notification;

    PushMessage(PushNotification notification) {
        this.notification = notification;
    }

    public static PushMessage.Builder builder() {
        return new PushMessage.Builder();
    }

    public PushNotification getNotification() {
        return this.notification;
    }

    public byte[] toByteArray() {
        return J_2.a(this);
    }

    public static final class Builder {
        /**
         * Defaults to null, so a build without setNotification yields a message whose
         * getNotification returns null.
         */
        private PushNotification notification = null;

        Builder() {
        }

        public PushMessage build() {
            return new PushMessage(this.notification);
        }

        /**
         * Returns this for chaining; a later call replaces the earlier notification.
         */
        public PushMessage.Builder setNotification(PushNotification notification) {
            this.notification = notification;
            return this;
        }
    }
}

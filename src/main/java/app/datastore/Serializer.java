/*
 * Converts values to and from streams: a default value for absent data, a suspending read that may
 * throw CorruptionException, and a suspending write.
 */
package app.datastore;

import kotlin.coroutines.Continuation;

import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
    Object getDefaultValue();

    Object readFrom(InputStream inputStream, Continuation continuation) throws CorruptionException;

    Object writeTo(Object value, OutputStream outputStream, Continuation continuation);
}

/*
 * Suspending handler that receives a CorruptionException and answers through the continuation.
 */
package app.datastore;

import kotlin.coroutines.Continuation;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException corruptionException, Continuation continuation);
}

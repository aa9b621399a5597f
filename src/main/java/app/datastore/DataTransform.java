/*
 * Suspending contract that applies a Function2 transform and answers through the continuation.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataTransform {
    Object transform(Function2 transform, Continuation continuation);
}

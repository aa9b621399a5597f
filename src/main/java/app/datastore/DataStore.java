/*
 * Store contract: a Flow of current values and a suspending updateData taking a transform.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public interface DataStore {
    Flow getData();

    Object updateData(Function2 transform, Continuation continuation);
}

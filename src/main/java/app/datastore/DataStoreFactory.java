/*
 * Builds a single-process DataStore from a serializer, an optional replace-file corruption
 * handler, a list of migrations, a coroutine scope and a function that produces the file. The
 * handler, store and serializer types used here are the androidx.datastore.core ones imported
 * above.
 */
package app.datastore;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;
import androidx.datastore.core.SingleProcessDataStore;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class DataStoreFactory {

    public static final DataStoreFactory INSTANCE = new DataStoreFactory();

    private DataStoreFactory() {
    }

    public final DataStore create(Serializer serializer, ReplaceFileCorruptionHandler corruptionHandler, List migrations, CoroutineScope coroutineScope, Function0 produceFile) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(produceFile, "produceFile");
        // A null handler falls back to NoOpCorruptionHandler, which rethrows corruption errors
        // instead of replacing the data.
        CorruptionHandler handler = corruptionHandler == null ? new NoOpCorruptionHandler() : corruptionHandler;
        // Every migration is folded into one initializer, passed as a one-element list.
        return new SingleProcessDataStore(produceFile, serializer, CollectionsKt.listOf(DataMigrationInitializer.Companion.getInitializer(migrations)), handler, coroutineScope);
    }
}

/*
 * A one-argument Kotlin function that null-checks its PrefsOwner and always returns the shared
 * Gson from GsonHolder; it serves as the default for GsonHolder's map.
 */
package json;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import prefs.PrefsOwner;

import com.google.gson.Gson;

final class GsonProvider extends Lambda implements Function1 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    GsonProvider() {
        super(1);
    }

    public final Gson provide(PrefsOwner it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return GsonHolder.getGson();
    }

    @Override
    public Object invoke(Object owner) {
        // Because of the cast, an argument that is not a PrefsOwner fails with ClassCastException.
        return provide((PrefsOwner) owner);
    }
}

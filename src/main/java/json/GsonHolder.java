/*
 * Holds one shared Gson instance and a LinkedHashMap whose default value for missing keys comes
 * from GsonProvider, which hands back that same Gson.
 */
package json;

import kotlin.collections.MapsKt;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GsonHolder {
    private static final Gson gson = new Gson();
    private static final Map gsonMap = MapsKt.withDefaultMutable(new LinkedHashMap<>(), GsonProvider.INSTANCE);

    public static final Gson getGson() {
        return gson;
    }

    public static final Map getGsonMap() {
        return gsonMap;
    }
}

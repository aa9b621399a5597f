/*
 * Supplies fallback values for a set of remote-config keys and reads their live string values
 * back. getDefaults builds one static HashMap on its first call. In it, each santa_*_id key maps
 * to a string, and each santa_*_enabled key and santa_ask_in_app_review map to Boolean true; every
 * later call returns that same map. The twelve instance getters each pass one fixed id key to
 * RemoteConfigHelper.getString, so what they return is whatever Remote Config holds for that key,
 * falling back to the defaults given to RemoteConfigHelper.initialize.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AdIdDefaults {

    /**
     * Shared instance through which the getters are called; getDefaults itself is static and needs
     * no instance.
     */
    public static final AdIdDefaults INSTANCE = new AdIdDefaults();
    /**
     * Stays null until the first getDefaults call; after that it holds the one map every call
     * returns, so a change a caller makes to the returned map is seen by all later callers.
     */
    private static HashMap defaults;

    private AdIdDefaults() {
    }

    /**
     * Keys are Strings, but values mix Strings for the *_id keys and Booleans for the flags, so a
     * reader has to cast per key.
     */
    public static final HashMap getDefaults() {
        HashMap map;
        if (defaults == null) {
            defaults = new HashMap();
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_banner_max_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_banner_default_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_banner_medium_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_native_default_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_native_max_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_native_medium_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_inters_default_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_inters_max_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_inters_medium_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_app_open_default_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_app_open_max_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_app_open_medium_id", "ca-app-pub-0000000000000000/0000000000");
            map = defaults;
            Intrinsics.checkNotNull(map);
            // From here on the values are autoboxed Boolean true rather than strings; the getters
            // below only cover the *_id keys, so these flags are not read back by this class.
            map.put("santa_ask_in_app_review", true);
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_app_open_enabled", true);
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_banner_enabled", true);
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_native_enabled", true);
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_start_native_enabled", true);
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_start_inters_enabled", true);
            map = defaults;
            Intrinsics.checkNotNull(map);
            map.put("santa_main_inters_enabled", true);
        }

        // The first call and every later call both return the live static map, not a copy.
        map = defaults;
        Intrinsics.checkNotNull(map);
        return map;
    }

    /**
     * Every getter follows this pattern: one fixed key and a fresh lookup through
     * RemoteConfigHelper on each call with no caching here, so a value activated by a later fetch
     * shows up on the next call.
     */
    public final String getAppOpenDefaultId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_app_open_default_id");
    }

    public final String getAppOpenMaxId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_app_open_max_id");
    }

    public final String getAppOpenMediumId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_app_open_medium_id");
    }

    public final String getBannerDefaultId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_banner_default_id");
    }

    public final String getBannerMaxId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_banner_max_id");
    }

    public final String getBannerMediumId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_banner_medium_id");
    }

    public final String getInterstitialDefaultId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_inters_default_id");
    }

    public final String getInterstitialMaxId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_inters_max_id");
    }

    public final String getInterstitialMediumId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_inters_medium_id");
    }

    public final String getNativeDefaultId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_native_default_id");
    }

    public final String getNativeMaxId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_native_max_id");
    }

    public final String getNativeMediumId() {
        return RemoteConfigHelper.INSTANCE.getString("santa_native_medium_id");
    }
}

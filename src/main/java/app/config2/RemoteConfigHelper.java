/*
 * Wraps Firebase Remote Config. initialize starts Firebase, sets a one-hour minimum fetch
 * interval, registers the given defaults, and then fetches and activates remote values, logging
 * only failures. getString reads a key's current value from the same instance, so defaults and
 * fetched values apply only after initialize has run.
 */
package app.config2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigHelper {
    public static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();
    private static Map cachedValues;

    private static final Unit configureSettings(FirebaseRemoteConfigSettings.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // 3600 seconds means a fetch sooner than an hour after the last one is served from cache
        // rather than from the server.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }

    private static final void logFetchResult(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            Log.d("FirebaseConfigHelper", "error: config result:" + task.getException());
        }

    }

    private RemoteConfigHelper() {
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        String value = remoteConfig.getString(key);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final void initialize(Context context, Map map) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "map");
        // getRemoteConfig below needs Firebase initialized first.
        FirebaseApp.initializeApp(context);
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(settings -> configureSettings(settings)));
        cachedValues = map;
        // Defaults are registered before fetchAndActivate so that keys have values even if the
        // fetch fails or is still pending.
        remoteConfig.setDefaultsAsync(map);
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> logFetchResult(task));
    }
}

package app.config2;

import B5.I_2;

import Q5.s_2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.Map;

import k4.a_2;

import o4.n_2;

import z3.f_2;

public final class RemoteConfigHelper {
    public static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();
    private static Map cachedValues;

    private static final I_2 configureSettings(n_2.b_2 $this$remoteConfigSettings) {
        s_2.f($this$remoteConfigSettings, "$this$remoteConfigSettings");
        // The only setting applied; this callback runs during initialize.
        $this$remoteConfigSettings.d(3600L);
        return I_2.a;
    }

    private static final void logFetchResult(Task task) {
        s_2.f(task, "task");
        if (!task.isSuccessful()) {
            Log.d("FirebaseConfigHelper", "error: config result:" + task.getException());
        }

    }

    private RemoteConfigHelper() {
    }

    public final String getString2(String key) {
        s_2.f(key, "key");
        com.google.firebase.remoteconfig.a_2 remoteConfig = s4.a_2.a(a_2.a);
        // The value comes from the remote config instance, not from the defaults map.
        String value = remoteConfig.m(key);
        s_2.e(value, "getString(...)");
        return value;
    }

    public final void initialize(Context context, Map map) {
        s_2.f(context, "context");
        s_2.f(map, "map");
        // Runs before the remote config instance is obtained below.
        f_2.q(context);
        com.google.firebase.remoteconfig.a_2 remoteConfig = s4.a_2.a(a_2.a);
        remoteConfig.u(s4.a_2.b(settings -> configureSettings((n_2.b_2) settings)));
        // Keeps the map passed in most recently, replacing any earlier one.
        cachedValues = map;
        remoteConfig.w(map);
        // Fetch failures are only logged at debug level; nothing is rethrown and success is
        // silent.
        remoteConfig.i().addOnCompleteListener(task -> logFetchResult(task));
    }
}

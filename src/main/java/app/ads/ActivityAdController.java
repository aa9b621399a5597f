/*
 * Base for ad helpers bound to one activity: subclasses override the empty onResume, onPause and
 * onDestroy hooks. createLifecycleCallbacks returns an application-wide listener that forwards
 * resume, pause and destroy events only for the activity given to the constructor. No hook fires
 * until a subclass registers that listener with the Application. On destroy it calls onDestroy and
 * then unregisters itself.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

public abstract class ActivityAdController {

    private final Activity activity;

    public ActivityAdController(Activity act) {
        this.activity = act;
    }

    public void onResume(Activity activity) {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public final boolean isDebuggable() {
        // True when the debuggable bit is set in the application flags, for example in a debug
        // build.
        return (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public final Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Callbacks fire for every activity of the application; only the owning one's are
                // forwarded.
                if (isForActivity(activity)) {
                    onResume(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (isForActivity(activity)) {
                    onPause();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Unregistering stops all further hook calls for this controller.
                if (isForActivity(activity)) {
                    onDestroy();
                    // Here this is the anonymous callback object, the same instance that was
                    // registered, so the unregister removes exactly that listener.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        };
    }

    // Matches the owning instance only, since callbacks fire for every activity of the application
    private boolean isForActivity(Activity activity) {
        // Reference identity, so another instance of the same activity class never matches.
        return this.activity == activity;
    }

}

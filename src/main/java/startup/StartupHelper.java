/*
 * Hands the context to AppContextHolder and then the prefix to DebugConfig, each through a static
 * setter.
 */
package startup;

import android.content.Context;

import app.config.AppContextHolder;
import app.config.DebugConfig;

public final class StartupHelper {

    private StartupHelper() {
    }

    public static void prepare(Context context, String prefix) {
        AppContextHolder.setAppContext(context);
        DebugConfig.setPrefix(prefix);
    }
}

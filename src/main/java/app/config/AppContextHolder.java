package app.config;

import android.content.Context;

public abstract class AppContextHolder {
    
    static Context appContext;

    /**
     * Rejects null, so once set, appContext is never null; a later call replaces it.
     */
    public static void setAppContext(Context appContext1) {
        if (appContext1 == null) throw new NullPointerException();
        appContext = appContext1;
    }
}

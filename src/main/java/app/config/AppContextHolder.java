/*
 * Keeps one Context in a static field; setAppContext rejects null with NullPointerException.
 */
package app.config;

import android.content.Context;

public abstract class AppContextHolder {
    
    static Context appContext;

    public static void setAppContext(Context context) {
        if (context == null) throw new NullPointerException();
        appContext = context;
    }
}

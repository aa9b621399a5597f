/*
 * Holds process-wide debug settings in static fields: an enabled flag, a level starting at 4, and
 * a prefix. enable and disable set the flag and also overwrite the level, with 3 and 7
 * respectively.
 */
package app.config;

public abstract class DebugConfig {
    private static boolean enabled;
    private static int level = 4;
    private static String prefix = "";

    public static void disable() {
        enabled = false;
        setLevel(7);
    }

    public static void enable() {
        enabled = true;
        setLevel(3);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setLevel(int level) {
        DebugConfig.level = level;
    }

    public static void setPrefix(String prefix) {
        DebugConfig.prefix = prefix;
    }
}

package app.useragent;

public abstract class VersionInfo {
    public static String getVersion() {
        try {
            // Returns null if KotlinVersion cannot be loaded at runtime.
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}

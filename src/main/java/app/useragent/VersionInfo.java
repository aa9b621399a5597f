package app.useragent;

public abstract class VersionInfo {
    public static String getVersion() {
        try {
            // Returns null if B5.i_2 cannot be loaded at runtime.
            return B5.i_2.f.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}

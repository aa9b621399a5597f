/*
 * Holds view resource ids as mutable static ints that any code can read or reassign.
 */
package app.ads;

public abstract class AdResourceIds {

    public static int headlineViewId = 2131296336;
    public static int iconViewId = 2131296337;
    public static int bodyViewId = 2131296338;
    public static int callToActionViewId = 2131296339;

}

/*
 * Holds one layout resource id as a mutable static int.
 */
package app.ads;

public abstract class LayoutResourceIds {

    public static int layoutResId = 2131492937;

}

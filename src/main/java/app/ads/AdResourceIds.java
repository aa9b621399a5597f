package app.ads;

/**
 * Raw integer resource IDs, kept as public non-final fields that any caller can reassign.
 */
public abstract class AdResourceIds {

    public static int firstResId = 2131296336;
    public static int fourthResId = 2131296337;
    public static int secondResId = 2131296338;
    public static int thirdResId = 2131296339;

}

package ads;

import android.app.Activity;

/**
 * Tells whether the activity that shows the banner is still in use.
 */
public final class BannerController {
    private final Activity activity;

    public BannerController(Activity activity) {
        this.activity = activity;
    }

    public boolean isActive() {
        return !activity.isFinishing();
    }
}

package ads;

import android.app.Activity;

/**
 * Holds interstitials back while paused (during a ringing call).
 */
public final class InterstitialController {
    private boolean paused;

    public InterstitialController(Activity activity) {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}

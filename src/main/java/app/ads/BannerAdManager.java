/*
 * Puts an AdView into the given LinearLayout at construction and waits for the container's layout
 * before loading an anchored adaptive banner sized to its width. Loading also registers the base
 * class lifecycle callbacks, so the banner is paused, resumed and destroyed with the owning
 * activity. A failed load invokes the supplied failed function. Debuggable builds use a fixed unit
 * id instead of bannerId.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerAdManager extends ActivityAdController {

    private final Activity activity;

    private final String bannerId;

    private final Function0<Unit> failedListener;

    private final LinearLayout adContainer;

    private final AdView adView;

    /**
     * The global layout listener is never removed and fires on every layout pass, so this flag
     * limits loading to the first pass.
     */
    private boolean loadStarted;

    public BannerAdManager(
            Activity activity,
            String bannerId,
            LinearLayout adContainerView,
            Function0<Unit> failed
    ) {

        super(activity);

        this.activity = activity;
        this.bannerId = bannerId;
        this.adContainer = adContainerView;
        this.failedListener = failed;

        adView = new AdView(activity);

        attachToContainer();
    }

    private void attachToContainer() {

        // Clearing first leaves this banner as the container's only child.
        adContainer.removeAllViews();

        adContainer.addView(adView);

        // The banner is loaded once the container has been laid out and has a width
        adContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> onLayoutReady(this));
    }

    private static void onLayoutReady(BannerAdManager manager) {

        if (!manager.loadStarted) {
            manager.loadStarted = true;
            manager.loadBanner();
        }
    }

    private void loadBanner() {

        // Registering here rather than in the constructor means the pause, resume and destroy
        // hooks start only once loading has begun.
        activity.getApplication().registerActivityLifecycleCallbacks(createLifecycleCallbacks());

        adView.setAdUnitId(
                isDebuggable()
                        ? "ca-app-pub-3940256099942544/6300978111"
                        : bannerId
        );

        adView.setAdSize(getAdaptiveSize());

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                Log.d("ADMOB_TAG_", "banner --- onAdClicked: ");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d("ADMOB_TAG_", "banner --- onAdClosed: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.d("ADMOB_TAG_", "banner --- onAdFailedToLoad: ");
                failedListener.invoke();
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("ADMOB_TAG_", "banner --- onAdLoaded: ");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d("ADMOB_TAG_", "banner --- onAdOpened: ");
            }
        });
    }

    private AdSize getDisplayWidthAdSize() {

        DisplayMetrics displayMetrics =
                activity.getResources().getDisplayMetrics();

        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        // Converts pixels to dp, truncating: for example 1080 px at density 2.75 gives 392.7, cast
        // to 392.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        activity,
                        adWidth
                );

        return adSize;
    }

    private AdSize getAdaptiveSize() {

        AdSize adSize;

        // API 30 and above can read window bounds through WindowMetrics; older versions fall back
        // to the display width.
        if (Build.VERSION.SDK_INT >= 30) {

            WindowMetrics windowMetrics =
                    activity.getWindowManager().getCurrentWindowMetrics();

            Rect bounds =
                    windowMetrics.getBounds();

            // The container's own width is preferred; it is 0 if not yet measured, and then the
            // full window width is used. For example, 720 px at density 2.0 gives a 360 dp banner.
            float adWidthPixels = adContainer.getWidth();

            if (adWidthPixels == 0.0f) {
                adWidthPixels = bounds.width();
            }

            DisplayMetrics displayMetrics =
                    activity.getResources().getDisplayMetrics();

            int adWidth =
                    (int) (adWidthPixels / displayMetrics.density);

            adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            activity,
                            adWidth
                    );

            // Throws NullPointerException if no size was returned, rather than passing null to
            // setAdSize.
            Objects.requireNonNull(adSize);

        } else {

            adSize = getDisplayWidthAdSize();
        }

        return adSize;
    }

    @Override
    public void onDestroy() {
        Log.d("ADMOB_TAG_", "banner --- destroy: ");
        // Reached through the lifecycle callbacks when the owning activity is destroyed.
        adView.destroy();
    }

    @Override
    public void onPause() {
        Log.d("ADMOB_TAG_", "banner --- pause: ");
        adView.pause();
    }

    @Override
    public void onResume(Activity activity) {
        Log.d("ADMOB_TAG_", "banner --- resume: ");
        adView.resume();
    }
}

/*
 * Loads an app-open ad as soon as it is constructed, trying the max unit id first, then the medium
 * one on failure, then the default one; if the default also fails, the listener's onAdFailed runs.
 * Whichever load succeeds stores the ad and shows it at once through showAd. showAd's full-screen
 * callback clears the ad and reports dismissal or a failure to show to the listener. In debuggable
 * builds every load uses one fixed unit id instead of the configured ones.
 */
package app.ads;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoader {

    private final Activity activity;
    private final String maxAdUnitId;
    private final String defaultAdUnitId;

    private final String mediumAdUnitId;

    /**
     * Called without null checks from load and show callbacks, so it must be non-null.
     */
    private final AppOpenListener listener;

    /**
     * Set by whichever load succeeds; cleared after dismissal or a failure to show, so null means
     * there is nothing to show.
     */
    private AppOpenAd appOpenAd;

    public interface AppOpenListener {
        void onAdFailed();
        void onAdDismissed();
    }

    public AppOpenAdLoader(
            Activity activity,
            String maxAppOpenId,
            String mediumAppOpenId,
            String defaultAppOpenId,
            AppOpenListener mListener
    ) {
        this.activity = activity;
        this.maxAdUnitId = maxAppOpenId;
        this.mediumAdUnitId = mediumAppOpenId;
        this.defaultAdUnitId = defaultAppOpenId;
        this.listener = mListener;

        // Starting the chain here means no separate call is needed; the ad shows as soon as the
        // first successful load returns.
        loadMaxAd();
    }

    // Treated as debuggable when the application info is missing
    private boolean isDebugBuild() {

        // Holds either the masked int or Boolean.TRUE, which the return expression tells apart by
        // type.
        Object flags;

        ApplicationInfo info =
                activity.getApplicationInfo();

        if (info != null) {
            flags =
                    info.flags & ApplicationInfo.FLAG_DEBUGGABLE;
        } else {
            flags = Boolean.TRUE;
        }

        // A Boolean is not an Integer, so missing info yields true; an Integer yields true only
        // when the masked bit is nonzero, and flags without the debuggable bit mask to 0 and yield
        // false.
        return !(flags instanceof Integer)
                ||
                ((Number) flags).intValue() != 0;
    }

    private void loadDefaultAd() {
        Log.d("MultipleAppOpenLog", "loadDefaultAd: started");
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                activity,
                isDebugBuild() ? "ca-app-pub-3940256099942544/9257395921" : defaultAdUnitId,
                request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("MultipleAppOpenLog", "loadDefaultAd: ");
                        appOpenAd = ad;
                        showAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Default is the last unit id in the chain, so its failure is reported
                        // instead of trying further.
                        listener.onAdFailed();
                        Log.d("MultipleAppOpenLog", "onAdFailedToLoad: loadDefaultAd" + loadAdError.getMessage());
                    }
                }
        );
    }

    private void loadMaxAd() {
        Log.d("MultipleAppOpenLog", "loadMaxAd: started");
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                activity,
                isDebugBuild() ? "ca-app-pub-3940256099942544/9257395921" : maxAdUnitId,
                request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("MultipleAppOpenLog", "onAdLoaded loadMaxAd: ");
                        appOpenAd = ad;
                        showAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure on the max unit id falls through to the medium one.
                        loadMediumAd();
                        Log.d("MultipleAppOpenLog", "onAdFailedToLoad: loadMaxAd " + loadAdError.getMessage());
                    }
                }
        );
    }

    private void loadMediumAd() {
        Log.d("MultipleAppOpenLog", "loadMediumAd: started");
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                activity,
                isDebugBuild() ? "ca-app-pub-3940256099942544/9257395921" : mediumAdUnitId,
                request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("MultipleAppOpenLog", "loadMediumAd: ");
                        appOpenAd = ad;
                        showAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure on the medium unit id falls through to the default one.
                        loadDefaultAd();
                        Log.d("MultipleAppOpenLog", "onAdFailedToLoad: loadMediumAd " + loadAdError.getMessage());
                    }
                }
        );
    }

    public final AppOpenListener getListener() {
        return listener;
    }

    public final void showAd() {

        // Also reached when showAd is called from outside before any load has succeeded; the
        // listener is told of the failure instead of waiting.
        if (appOpenAd == null) {
            Log.d("MultipleAppOpenLog", "appOpenAd == null");
            listener.onAdFailed();
            return;
        }

        Log.d("MultipleAppOpenLog", "Will show ad.");

        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing on dismissal makes a later showAd report failure rather
                            // than reuse an ad that was already shown.
                            appOpenAd = null;
                            Log.d("MultipleAppOpenLog", "onAdDismissedFullScreenContent.");
                            getListener().onAdDismissed();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad that could not show is dropped the same way, and the listener
                            // gets onAdFailed rather than onAdDismissed.
                            appOpenAd = null;
                            Log.d("MultipleAppOpenLog", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            getListener().onAdFailed();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("MultipleAppOpenLog", "onAdShowedFullScreenContent.");
                        }
                    });
        }

        if (appOpenAd != null) {
            appOpenAd.show(activity);
        }
    }
}

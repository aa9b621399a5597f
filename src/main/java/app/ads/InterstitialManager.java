/*
 * Preloads an interstitial as soon as it is constructed, trying the max, medium and default unit
 * ids in order, with each failure starting the next request. Failure of the default sets
 * loadFailed. showInterstitial shows the stored ad if one is ready and runs intersFinished once it
 * is dismissed or fails to show, then reloads starting from the max id. After a full failure, the
 * next showInterstitial call clears the flag, restarts loading and continues without showing
 * anything. Debuggable builds use a fixed unit id.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialManager extends ActivityAdController {

    private final Activity activity;

    private InterstitialAd interstitialAd;

    private int loadStage;
    private boolean loadFailed;

    private final String maxIntersId;
    private final String mediumIntersId;
    private final String defaultIntersId;

    public InterstitialManager(
            Activity activity,
            String intersIdMax,
            String intersIdMedium,
            String intersIdDefault
    ) {

        super(activity);

        this.activity = activity;
        this.maxIntersId = intersIdMax;
        this.mediumIntersId = intersIdMedium;
        this.defaultIntersId = intersIdDefault;

        loadStage = 1;

        loadMaxAd();
    }

    /**
     * Package-private so IntersLoadCallback can store the ad once it has loaded.
     */
    void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    private void loadInterstitial(
            String unitId,
            Function0<Unit> onFailed
    ) {

        String finalId =
                isDebuggable()
                        ? "ca-app-pub-3940256099942544/1033173712"
                        : unitId;

        AdRequest request =
                new AdRequest.Builder().build();

        InterstitialAd.load(
                activity,
                finalId,
                request,
                new IntersLoadCallback(onFailed, this)
        );
    }

    private void loadDefaultAd() {

        loadInterstitial(
                defaultIntersId,
                () -> {

                    // Only the flag is set; no new request starts until showInterstitial sees the
                    // flag and restarts the chain.
                    loadFailed = true;

                    return Unit.INSTANCE;
                }
        );
    }

    private void loadMaxAd() {

        loadInterstitial(
                maxIntersId,
                () -> {

                    loadMediumAd();

                    return Unit.INSTANCE;
                }
        );
    }

    private void loadMediumAd() {

        loadInterstitial(
                mediumIntersId,
                () -> {

                    loadDefaultAd();

                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void onDestroy() {

        // Dropping the reference means a later showInterstitial finds no ad and continues at once.
        interstitialAd = null;

        super.onDestroy();
    }

    public final void showInterstitial(
            Function0<Unit> intersFinished
    ) {

        // For example, if all three unit ids failed, the first call resets the flag, starts a new
        // max load and lets the caller continue immediately.
        if (loadFailed) {

            Log.d(
                "ADMOB_TAG_",
                "showIntersAd: showIntersAd isIntersLoadFailed:"
                    + loadFailed
                    + " ->> return"
            );

            loadFailed = false;

            loadMaxAd();

            intersFinished.invoke();

            return;
        }

        InterstitialAd ad =
                interstitialAd;

        if (ad != null) {

            ad.setFullScreenContentCallback(
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {

                            Log.d(
                                "ADMOB_TAG_",
                                "onAdDismissedFullScreenContent: Inters ad is dismissed."
                            );

                            reloadAfterDismiss();

                            intersFinished.invoke();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            // Drops the ad that could not show; the caller continues as on dismissal.
                            reloadAfterDismiss();

                            intersFinished.invoke();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            Log.d(
                                "ADMOB_TAG_",
                                "onAdShowedFullScreenContent: Inters ad showed fullscreen content."
                            );
                        }
                    }
            );

            ad.show(activity);

        } else {

            // No ad is ready yet, for example while a load is still in flight, so the caller
            // continues without waiting and no extra request is started.
            intersFinished.invoke();
        }
    }

    // A shown ad cannot be shown again, so drop it before loading the next one
    private void reloadAfterDismiss() {

        interstitialAd = null;

        loadMaxAd();
    }
}

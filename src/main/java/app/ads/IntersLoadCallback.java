/*
 * Callback for one interstitial load request: a loaded ad is handed to InterstitialManager through
 * setInterstitialAd. A failure logs one line with domain, code and message, then runs onFailed,
 * which the manager uses to try the next unit id.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class IntersLoadCallback extends InterstitialAdLoadCallback {

    final Function0<Unit> onFailed;
    final InterstitialManager manager;

    IntersLoadCallback(Function0<Unit> onFailed, InterstitialManager manager) {
        this.onFailed = onFailed;
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        Log.d(
                "ADMOB_TAG_",
                "onAdLoaded: loadIntersAd"
        );

        manager.setInterstitialAd(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

        // Builds a single line of the form domain: D, code: N, message: M.
        String error =
                "domain: "
                        + adError.getDomain()
                        + ", code: "
                        + adError.getCode()
                        + ", message: "
                        + adError.getMessage();

        Log.d(
                "ADMOB_TAG_",
                "onAdFailedToLoad: error:" + error
        );

        onFailed.invoke();
    }
}

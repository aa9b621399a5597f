// Stand-in for Google Mobile Ads (not served here): SDK entry point; also holds the fill switch and the shared load answer.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

public class MobileAds {

    /**
     * Stand-in only: false (default) makes every ad load fail with code 3 (no fill); a run or a
     * test sets it to true to make loads succeed.
     */
    public static volatile boolean fill = false;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        InitializationStatus status = new InitializationStatus() { };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /** Stand-in only: answers an ad load later on the main thread, with the fill set at the call. */
    public static void answerLoad(Runnable onLoaded, Consumer<LoadAdError> onFailedToLoad) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                onLoaded.run();
            } else {
                onFailedToLoad.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }
}

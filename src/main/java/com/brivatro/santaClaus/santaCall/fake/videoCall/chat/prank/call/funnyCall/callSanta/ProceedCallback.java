/*
 * Sends the app-open ad result back to StartActivity. Whether the ad fails or is dismissed, the
 * stored intent goes to launchAndFinish, so the next screen opens either way.
 */
package com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta;

import android.content.Intent;

import app.ads.AppOpenAdLoader;

public final class ProceedCallback implements AppOpenAdLoader.AppOpenListener {
    final StartActivity activity;
    final Intent intent;

    /**
     * Package-private, so only code in this package, such as StartActivity, can create it.
     */
    ProceedCallback(StartActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override // app.ads.AppOpenAdLoader.AppOpenListener
    public void onAdFailed() {
        this.activity.launchAndFinish(this.intent);
    }

    @Override // app.ads.AppOpenAdLoader.AppOpenListener
    public void onAdDismissed() {
        this.activity.launchAndFinish(this.intent);
    }
}

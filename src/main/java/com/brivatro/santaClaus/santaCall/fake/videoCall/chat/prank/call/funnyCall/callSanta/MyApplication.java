package com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta;

import android.app.Application;
import android.os.Build;

import app.config2.AdIdDefaults;
import app.config2.RemoteConfigHelper;
import notification.NotificationHelper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Passes AdIdDefaults at process start, before any activity reads ad unit ids.
        RemoteConfigHelper.INSTANCE.initialize(this, AdIdDefaults.getDefaults());

        // Startup does not wait for this callback, and the status it receives is ignored.
        MobileAds.initialize(this, (initializationStatus) -> {
            onAdsInitialized(initializationStatus);
        });

        // Below Android 13 no runtime permission is needed; from 13 on it must be granted first
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > 32 && NotificationHelper.INSTANCE.hasNotificationPermission(this) || sdkInt < 33) {
            NotificationHelper.INSTANCE.scheduleNotifications(this);
        }
    }

    private static final void onAdsInitialized(InitializationStatus it) {
        // Nothing to do once the ads SDK is ready.
    }
}

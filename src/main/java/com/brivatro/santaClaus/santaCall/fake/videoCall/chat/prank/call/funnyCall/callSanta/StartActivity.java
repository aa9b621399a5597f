/*
 * Acts as the launch screen: it logs a start event, shows the start layout and builds a
 * MainActivity intent that carries any static menu id it got. After consent, onConsentGathered
 * prepares startup and creates an app-open ad loader with three ad ids. It also passes a
 * ProceedCallback, which later calls launchAndFinish.
 */
package com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppOpenAdLoader;
import app.ads.ConsentManager;
import app.config2.AdIdDefaults;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.main.MainActivity;

import kotlin.Unit;

import res.R;
import startup.StartupHelper;
import ui.ScreenHelper;

public final class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("santa_app_started", null);

        setContentView(R.layout.startScreen);

        ScreenHelper.INSTANCE.setUp(this);

        // ─── Static Menu Intent ───────────────────────────────────────────
        int staticMenuId = getIntent().getIntExtra("static_menu_key", -1);
        // -1 is the default when the extra is absent, so the click event is logged only when a
        // menu id came in.
        if (staticMenuId != -1) {
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("santa_static_clicked", null);
        }

        Intent intent = new Intent(this, MainActivity.class);
        // Forwarded unchanged, so MainActivity also gets -1 when no menu item started the app.
        intent.putExtra("static_menu_key", staticMenuId);

        StartActivity context = this;
        // MainActivity opens only after consent is gathered and the app-open ad is dismissed or
        // unavailable.
        ConsentManager.gatherConsent(this, () -> {
            return onConsentGathered(context, intent);
        });
    }

    /**
     * Runs once the ad path ends; finish closes this screen after MainActivity is started.
     */
    public final void launchAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    /**
     * Returns Unit.INSTANCE because the lambda given to gatherConsent must return Kotlin's Unit.
     */
    private static final Unit onConsentGathered(StartActivity context, Intent intent) {
        StartupHelper.prepare(context, "");

        AdIdDefaults ids = AdIdDefaults.INSTANCE;
        // The loader is not kept in a variable; navigation goes on through the ProceedCallback it
        // is given.
        new AppOpenAdLoader(context, ids.getAppOpenMaxId(), ids.getAppOpenMediumId(), ids.getAppOpenDefaultId(), new ProceedCallback(context, intent));
        return Unit.INSTANCE;
    }
}

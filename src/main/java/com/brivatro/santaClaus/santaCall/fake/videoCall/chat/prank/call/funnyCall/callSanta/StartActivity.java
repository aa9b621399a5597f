package com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta;

import B5.I_2;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppOpenAdLoader;
import app.ads.ConsentManager;
import app.config2.AdIdDefaults;

import com.main.SecondActivity;

import res.R;
import startup.StartupHelper;
import ui.ScreenHelper;

public final class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        D3.a_2.a(k4.a_2.a).a("santa_app_started", null);

        setContentView(R.layout.startScreen);

        ScreenHelper.INSTANCE.setUp(this);

        // ─── Static Menu Intent ───────────────────────────────────────────
        int staticMenuId = getIntent().getIntExtra("static_menu_key", -1);
        // -1 is the default when the launch intent carries no static menu extra.
        if (staticMenuId != -1) {
            D3.a_2.a(k4.a_2.a).a("santa_static_clicked", null);
        }

        Intent intent = new Intent(this, SecondActivity.class);
        // Forwarded unchanged, so SecondActivity also gets -1 when no menu item started the app.
        intent.putExtra("static_menu_key", staticMenuId);

        StartActivity context = this;
        // SecondActivity opens only after consent is gathered and the app-open ad is dismissed or
        // unavailable.
        ConsentManager.gatherConsent(this, () -> {
            return onConsentGathered(context, intent);
        });
    }

    public final void launchAndFinish(Intent intent) {
        // Finishing after the start keeps Back from returning to the start screen.
        startActivity(intent);
        finish();
    }

    private static final I_2 onConsentGathered(StartActivity context, Intent intent) {
        StartupHelper.prepare(context, "");

        AdIdDefaults ids = AdIdDefaults.INSTANCE;
        // The loader is not stored; its listener alone decides when navigation happens.
        new AppOpenAdLoader(context, ids.getAppOpenMaxId(), ids.getAppOpenMediumId(), ids.getAppOpenDefaultId(), new ProceedCallback(context, intent));
        return I_2.a;
    }
}

/*
 * Runs process-wide setup when the application is created. It stores the application context in a
 * static field, starts the download service, prepares an interstitial ad and configures Umeng
 * analytics. The interstitial loads once at setup and loads again after each close.
 * ApplicationObserver shows it whenever the whole app comes back to the foreground. It does not
 * show on the first start, or when the show_banner_ads preference is not "0". A click on the ad
 * sets that preference to "1", and every foreground after the first resets it to "0". So after a
 * click, the next foreground shows nothing and the one after that can show the ad again.
 */
package com.rentelin.novelstore;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.rentelin.novelstore.utils.AppConfig;
import com.rentelin.novelstore.ui.service.OnDownloadService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {

    /**
     * Null until onCreate assigns it. Code that reads getAppContext() earlier gets null.
     */
    private static Context context;

    private static boolean firstForeground = true;

    private InterstitialAd interstitialAd;

    public static Context getAppContext() {
        return context;
    }

    private void init() {
        startDownloadService();
        initAds();
        initUmeng();
    }

    private void initAds() {
        // ProcessLifecycleOwner reports ON_START and ON_STOP for the process as a whole.
        // onForeground therefore fires when the app becomes visible again, not on each activity
        // switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
        MobileAds.initialize(this, "");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AppConfig.getInstance().putString("show_banner_ads", "1");
                MobclickAgent.onEvent(App.this, "click_screen_ad");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loading again right after a close lets a new ad be ready by the next foreground.
                // isLoaded() in onForeground covers the case where loading has not finished.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void startDownloadService() {
        // From Android O on, a service started while the app may be in the background has to go
        // through startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(getAppContext(), OnDownloadService.class));
        } else {
            startService(new Intent(getAppContext(), OnDownloadService.class));
        }
    }

    private void initUmeng() {
        UMConfigure.init(this, "","google-play", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init() because startDownloadService builds its Intents from getAppContext().
        context = this;
        init();
    }

    class ApplicationObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onForeground() {
            // The cold start's first ON_START is skipped, so the interstitial only appears when
            // the user returns from the background.
            if (firstForeground) {
                firstForeground = false;
                return;
            }
            if ("0".equals(AppConfig.getInstance().getString("show_banner_ads", "0"))) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
            AppConfig.getInstance().putString("show_banner_ads", "0");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onBackground() {

        }

    }

}

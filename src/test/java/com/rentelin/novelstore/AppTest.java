/*
 * Drives OnSplashActivity through two trips to the background and back, and counts interstitial
 * shows by reading App's private interstitialAd field through reflection.
 */
package com.rentelin.novelstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.rentelin.novelstore.ui.activity.OnSplashActivity;
import com.rentelin.novelstore.utils.AppConfig;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private ActivityController<OnSplashActivity> screen;

    private int interstitialShows() throws Exception {
        Field ad = App.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        return ((InterstitialAd) ad.get(RuntimeEnvironment.getApplication())).getShowCount();
    }

    private void leaveAndReturn() {
        screen.pause().stop();
        // Idling a second of main-looper time lets the process lifecycle's delayed pause and stop
        // go out before the activity comes back, so the resume counts as a return to the
        // foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
    }

    @Test
    public void interstitialOnReturnToForegroundUnlessFlagged() throws Exception {
        TestSupport.reset();
        screen = Robolectric.buildActivity(OnSplashActivity.class).setup();
        assertEquals(0, interstitialShows());
        leaveAndReturn();
        assertEquals(1, interstitialShows());
        // After the first return the flag reads "0". Setting it to "1" suppresses the next show,
        // and the second return leaves it at "0" again, so the flag covers one return only.
        assertEquals("0", AppConfig.getInstance().getString("show_banner_ads", ""));
        AppConfig.getInstance().putString("show_banner_ads", "1");
        leaveAndReturn();
        assertEquals(1, interstitialShows());
        assertEquals("0", AppConfig.getInstance().getString("show_banner_ads", ""));
    }
}

/*
 * Tests the splash screen: it shows the version name, counts a skip label down from three and then
 * starts the main screen exactly once; on denied storage permission it stores a flag and closes
 * without going on. Storage permissions are granted on the shadow application before an activity
 * is built so the countdown path runs, and assertOnlyMainStarted checks that the main screen was
 * the one and only activity started. The last test changes SDK_INT around activity creation so the
 * permission request is made as on Android M.
 */
package com.rentelin.novelstore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.TestSupport;
import com.rentelin.novelstore.ui.service.OnDownloadService;
import com.rentelin.novelstore.utils.AppConfig;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OnSplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void assertOnlyMainStarted() {
        // The first started intent must be the main screen and the queue must then be empty, which
        // rules out a second start.
        assertEquals(OnMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void startsServiceShowsVersionAndCountsDownToMain() {
        // Checked before any splash is built, so the download service start happens during
        // application startup.
        assertEquals(OnDownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        grant();
        ActivityController<OnSplashActivity> controller = Robolectric.buildActivity(OnSplashActivity.class).create();
        OnSplashActivity splash = controller.get();
        List<String> shown = new ArrayList<>();
        // Registered between create and start so it records every label the countdown sets
        // afterwards.
        splash.mTvSkip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        controller.start().postCreate(null).resume().visible();
        assertEquals("v1.6.8", ((TextView) splash.findViewById(R.id.tv_version_name)).getText().toString());
        // waitUntil keeps going until the countdown ends and the splash finishes itself.
        TestSupport.waitUntil(splash::isFinishing);
        // The first three labels must be the skip text for 3, 2 and 1, in that order.
        assertEquals(Arrays.asList(splash.getString(R.string.on_splash_skip, 3), splash.getString(R.string.on_splash_skip, 2),
                splash.getString(R.string.on_splash_skip, 1)), shown.subList(0, 3));
        assertOnlyMainStarted();
        controller.pause().stop().destroy();
    }

    @Test
    public void skipGoesToMainAtOnceAndOnlyOnce() {
        grant();
        ActivityController<OnSplashActivity> controller = Robolectric.buildActivity(OnSplashActivity.class).create().start().resume();
        // The second click must not start another main screen even though the first already
        // finished the activity.
        controller.get().mTvSkip.performClick();
        controller.get().mTvSkip.performClick();
        assertTrue(controller.get().isFinishing());
        assertOnlyMainStarted();
        controller.pause().stop().destroy();
    }

    @Test
    public void deniedPermissionStoresFlagAndClosesWithoutMain() {
        // With no permissions granted, setup makes the splash request them.
        OnSplashActivity splash = Robolectric.buildActivity(OnSplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Both permissions denied: show_banner_ads becomes "1" and the splash finishes.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("1", AppConfig.getInstance().getString("show_banner_ads", "0"));
        assertTrue(splash.isFinishing());
        // Drains every started intent and fails if any one is for the main screen.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(started.filterEquals(new Intent(splash, OnMainActivity.class)));
        }
    }

    @Test
    public void asksForStorageFromM() {
        // The splash's own check sees M; the lifecycle library's callbacks ran before, on the real SDK.
        app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    // SDK_INT becomes M on onActivityCreated and VANILLA_ICE_CREAM again on
                    // onActivityPostCreated, so only code running between the two sees M.
                    if (method.getName().matches("onActivity(Post)?Created")) {
                        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT",
                                method.getName().contains("Post") ? Build.VERSION_CODES.VANILLA_ICE_CREAM : Build.VERSION_CODES.M);
                    }
                    // Returning null is valid for every callback, since all of them return void.
                    return null;
                }));
        OnSplashActivity splash = Robolectric.buildActivity(OnSplashActivity.class).setup().get();
        // The request must list exactly the splash's declared permissions, in order.
        assertEquals(Arrays.asList(OnSplashActivity.permissions), Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
    }
}

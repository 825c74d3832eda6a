/*
 * Checks the main screen's bottom navigation, the tag event posted on first launch only, and the
 * two-step back exit, all under Robolectric. resumedPage finds which page is shown by scanning the
 * fragment manager for the resumed fragment in the tab_vp container. idleFor advances the main
 * looper by hand, so posted work and timers run only at fixed points in each test, and the
 * assertions after each call see a settled screen.
 */
package com.rentelin.novelstore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.TestSupport;
import com.rentelin.novelstore.event.TagEvent;
import com.rentelin.novelstore.ui.fragment.OnCategoryFragment;
import com.rentelin.novelstore.ui.fragment.OnDiscoverFragment;
import com.rentelin.novelstore.ui.fragment.OnSettingFragment;
import com.rentelin.novelstore.ui.fragment.OnShelfFragment;
import com.rentelin.novelstore.util.RxBus;
import com.rentelin.novelstore.utils.AppConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnMainActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.reset();
    }

    /**
     * Runs the main-looper tasks due within the given time; idleFor(0) runs only what is already
     * due, such as the fragment transaction from a tab change.
     */
    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns null when no page in the container is resumed, which then fails the equality checks.
     */
    private static Class<?> resumedPage(OnMainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isResumed() && page.getId() == R.id.tab_vp) {
                return page.getClass();
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchPages() {
        OnMainActivity main = Robolectric.buildActivity(OnMainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.tab_tl_indicator);
        Class<?>[] pages = {OnShelfFragment.class, OnCategoryFragment.class, OnDiscoverFragment.class, OnSettingFragment.class};
        assertEquals(pages[0], resumedPage(main));
        // Walks the tabs from last to first so every selection moves away from the page currently
        // shown, ending back on the shelf.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
            idleFor(0);
            assertEquals(pages[i], resumedPage(main));
        }
        // selectTab is the programmatic path; besides swapping the page it must also check the
        // matching menu item.
        main.selectTab(2);
        idleFor(0);
        assertEquals(pages[2], resumedPage(main));
        assertTrue(tabs.getMenu().getItem(2).isChecked());
    }

    @Test
    public void firstLaunchPostsTagEventOnce() {
        List<String> tags = new ArrayList<>();
        RxBus.getDefault().toObservable(TagEvent.class).subscribe(event -> tags.add(event.tag));
        Robolectric.buildActivity(OnMainActivity.class).setup();
        // A second of looper time lets posted or delayed work run; the single event carries tag
        // "T" and first_tag is then stored as has_tag.
        idleFor(1000);
        assertEquals(Collections.singletonList("T"), tags);
        assertEquals("has_tag", AppConfig.getInstance().getString("first_tag", ""));
        // A second launch sees the stored flag and posts nothing more, so the list stays at one
        // event.
        Robolectric.buildActivity(OnMainActivity.class).setup();
        idleFor(1000);
        assertEquals(1, tags.size());
    }

    @Test
    public void firstBackShowsHintAndSecondLeaves() {
        OnMainActivity main = Robolectric.buildActivity(OnMainActivity.class).setup().get();
        main.onBackPressed();
        // The first back press only shows the exit hint toast.
        assertEquals(main.getString(R.string.on_back_exit), ShadowToast.getTextOfLatestToast());
        // After 12 seconds the earlier press has lapsed, so the next press counts as a new first
        // press and does not finish the activity.
        idleFor(12_000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A press straight after that one finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

/*
 * Covers the search screen: tapping a hot word fills the input, runs the search and lets a result
 * open book detail, while typed searches build a history that keeps each word once, newest first,
 * and outlives the activity. setUp opens a fresh search activity for every test, and searchFor
 * types a word and presses the search icon.
 */
package com.rentelin.novelstore.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rentelin.novelstore.TestSupport;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnSearchActivityTest {

    private OnSearchActivity search;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.reset();
        search = Robolectric.buildActivity(OnSearchActivity.class).setup().get();
    }

    private void searchFor(String word) {
        search.mEtInput.setText(word);
        search.mIvSearch.performClick();
    }

    @Test
    public void hotWordSearchShowsResultsAndOpensDetail() {
        // Hot words arrive asynchronously, so the test waits for at least one tag before tapping
        // the first.
        TestSupport.waitUntil(() -> search.mTgHot.getTags().length > 0);
        String hot = search.mTgHot.getTags()[0];
        search.mTgHot.getChildAt(0).performClick();
        TestSupport.waitUntil(() -> search.mRvSearch.getAdapter().getItemCount() > 0);
        assertEquals(hot, search.mEtInput.getText().toString());

        // Lets the result list settle so the first row's view holder exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        search.mRvSearch.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(OnBookDetailActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void historyKeepsEachWordOnceNewestFirst() {
        searchFor("剑");
        // A blank query adds nothing, and repeating a word moves it to the front, so the searches
        // leave 剑 first and 城 second.
        searchFor("  ");
        searchFor("城");
        searchFor("剑");
        assertArrayEquals(new String[]{"剑", "城"}, search.mTgHistory.getTags());
        // A newly built activity shows the same history, so the list is stored rather than held
        // only in the view.
        assertArrayEquals(new String[]{"剑", "城"},
                Robolectric.buildActivity(OnSearchActivity.class).setup().get().mTgHistory.getTags());

        search.mClearTv.performClick();
        assertEquals(0, search.mTgHistory.getTags().length);
        // Clearing the input hides the result area.
        search.mEtInput.setText("");
        assertEquals(View.GONE, search.mRlRefresh.getVisibility());
    }
}

/*
 * Checks the discover tab's content for each gender and the cache behind it. setUp stores
 * first_tag as has_tag so the first-launch tag event is not posted, opens the main screen on tab 2
 * and polls until the discover fragment exists and shows data. assertShows compares titles, list
 * size and the book ids opened by a banner and a ranking row with the DiscoverInfo held in
 * DiscoverCache for a gender, so what is shown must match that cached data.
 */
package com.rentelin.novelstore.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.rentelin.novelstore.TestSupport;
import com.rentelin.novelstore.model.bean.DiscoverInfo;
import com.rentelin.novelstore.ui.activity.OnMainActivity;
import com.rentelin.novelstore.ui.activity.OnSearchActivity;
import com.rentelin.novelstore.util.DiscoverCache;
import com.rentelin.novelstore.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnDiscoverFragmentTest {

    private OnMainActivity main;
    private OnDiscoverFragment page;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.reset();
        AppConfig.getInstance().putString("first_tag", "has_tag");
        main = Robolectric.buildActivity(OnMainActivity.class).setup().get();
        main.selectTab(2);
        // The fragment is found by type, not index; a non-empty mBLBook6TitleTv serves as the sign
        // that data is shown.
        TestSupport.waitUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OnDiscoverFragment) {
                    page = (OnDiscoverFragment) fragment;
                }
            }
            return page != null && page.mBLBook6TitleTv.length() > 0;
        });
    }

    private View banner(int position) {
        // The banner's first child is its ViewPager; instantiateItem builds the page view for a
        // position without scrolling to it.
        ViewPager pager = (ViewPager) page.mBannerBv.getChildAt(0);
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }

    /**
     * Returns the book_id of the activity the click starts, and throws NullPointerException if the
     * click started nothing.
     */
    private String opened(View view) {
        view.performClick();
        return shadowOf(main).getNextStartedActivity().getStringExtra("book_id");
    }

    private void assertShows(String gender) {
        DiscoverInfo.DiscoverData data = DiscoverCache.getInstance().getDiscoverInfo(gender).getData();
        assertEquals(data.getHomeRecommend().get(0).getBook_config().get(0).getName(), page.mHRTopTitleTv.getText().toString());
        assertEquals(data.getHomeRecommend().get(0).getBook_config().get(3).getName(), page.mHRBook3TitleTv.getText().toString());
        assertEquals(data.getBookSingle().get(0).getBook_config().get(0).getName(), page.mBSTitleTv.getText().toString());
        assertEquals(data.getBestLove().get(0).getBook_config().get(5).getName(), page.mBLBook6TitleTv.getText().toString());
        assertEquals(data.getRankingList().get(0).getBook_config().get(3).getBook_list().get(3).getTitle(),
                page.mRL4Book3TitleTv.getText().toString());
        assertEquals(data.getEverybodyLooks().size(), page.mELRv.getAdapter().getItemCount());
        // Banner position 2 opens the relation_id of the third banner config, and the ranking row
        // opens the _id of its matching book.
        assertEquals(data.getBannerList().get(0).getBook_config().get(2).getRelation_id(), opened(banner(2)));
        assertEquals(data.getRankingList().get(0).getBook_config().get(1).getBook_list().get(2).get_id(),
                opened(page.mRL2Book2Ll));
    }

    @Test
    public void showsEachGenderAndComesBackFromTheCache() {
        assertShows("male");
        String maleTop = page.mHRTopTitleTv.getText().toString();

        page.mFemaleTv.performClick();
        // The gender switch loads asynchronously; a changed top title marks the new data.
        TestSupport.waitUntil(() -> !page.mHRTopTitleTv.getText().toString().equals(maleTop));
        assertShows("female");
        assertEquals(View.VISIBLE, page.mFemaleV.getVisibility());
        assertEquals(View.GONE, page.mMaleV.getVisibility());

        // With the server failing, switching back to male still shows the male data at once, so it
        // comes from the cache, and the female cache keeps its own different data.
        TestSupport.server().setFailing(true);
        page.mMaleTv.performClick();
        assertEquals(maleTop, page.mHRTopTitleTv.getText().toString());
        assertShows("male");
        assertEquals(View.VISIBLE, page.mMaleV.getVisibility());
        assertEquals(View.GONE, page.mFemaleV.getVisibility());
        assertNotEquals(maleTop, DiscoverCache.getInstance().getDiscoverInfo("female").getData()
                .getHomeRecommend().get(0).getBook_config().get(0).getName());

        page.mSearchIv.performClick();
        assertEquals(OnSearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void responseWithoutBannersKeepsThePreviousBanners() {
        String shown = opened(banner(0));
        // A response with empty data must not replace the banners: the pager keeps three pages and
        // banner 0 still opens the same book.
        page.showDiscoverInfo(new Gson().fromJson("{\"data\":{}}", DiscoverInfo.class));
        assertEquals(3, ((ViewPager) page.mBannerBv.getChildAt(0)).getAdapter().getCount());
        assertEquals(shown, opened(banner(0)));
    }
}

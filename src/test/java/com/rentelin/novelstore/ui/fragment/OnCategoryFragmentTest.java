/*
 * Tests the category tab on the main screen and the category books screen with its two list
 * fragments, tag filter and paging. fragment fetches a fragment by its index in the manager's
 * list, row forces layout until an adapter position is bound and returns its view, and ids joins
 * the book ids of a list fragment's adapter data, each followed by a comma. books opens the
 * category books screen for a sub-category with mins b and c and ids 101 and 102.
 */
package com.rentelin.novelstore.ui.fragment;

import static com.rentelin.novelstore.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.rentelin.novelstore.model.bean.*;
import com.rentelin.novelstore.ui.activity.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OnCategoryFragmentTest {
  @Before public void setUp() { server(); reset(); }
  <T> T fragment(androidx.fragment.app.FragmentActivity a, int i) { return (T) a.getSupportFragmentManager().getFragments().get(i); }
  android.view.View row(RecyclerView v, int i) {
    // Robolectric leaves the RecyclerView unlaid, so each poll measures and lays it out in a 999
    // by 4000 area until the position is bound.
    waitUntil(() -> { v.measure(0, 0); v.layout(0, 0, 999, 4000); return v.findViewHolderForAdapterPosition(i) != null; });
    return v.findViewHolderForAdapterPosition(i).itemView;
  }
  String rowText(RecyclerView v, int i) { return ((android.widget.TextView) row(v, i)).getText() + ""; }
  @Test public void categoryTab() {
    var m = Robolectric.buildActivity(OnMainActivity.class).setup().get();
    m.selectTab(1);
    OnCategoryFragment f = fragment(m, 1);
    waitUntil(() -> rowText(f.mContentRv, 0).equals("玄幻"));
    server().setFailing(true);
    // A failed female load shows the refresh layout's third child and moves the indicator to
    // female.
    f.mFemaleTv.performClick();
    waitUntil(() -> f.mRlRefresh.getChildAt(2).isShown() && f.mFemaleV.isShown() && !f.mMaleV.isShown());
    server().setFailing(false);
    f.mMaleTv.performClick();
    // The first male category opens a sub-category carrying ids 101 and 102.
    row(f.mContentRv, 0).performClick();
    assertEquals("[101, 102]", shadowOf(m).getNextStartedActivity().<SubCategoryInfo>getParcelableExtra("sub_cate").getMinIds() + "");
    f.mFemaleTv.performClick();
    waitUntil(() -> rowText(f.mContentRv, 0).equals("古代言情"));
    f.mSearchIv.performClick();
    assertTrue(shadowOf(m).getNextStartedActivity().filterEquals(new Intent(m, OnSearchActivity.class)));
  }
  String ids(OnCategoryListFragment f) {
    return ((com.rentelin.novelstore.core.adapter.CategoryListAdapter) f.mRvContent.getAdapter()).getData().stream().map(b -> b.getBid() + ",").reduce("", String::concat);
  }
  OnCategoryBooksActivity books() {
    return Robolectric.buildActivity(OnCategoryBooksActivity.class, new Intent().putExtra("sub_cate",
        new Gson().fromJson("{id:1,mins:[b,c],minIds:[101,102]}", SubCategoryInfo.class))).setup().get();
  }
  @Test public void categoryBooks() {
    var a = books();
    OnCategoryListFragment h = fragment(a, 0), n = fragment(a, 1);
    // The product is zero while either string is empty, so this waits for both fragments to have
    // data.
    waitUntil(() -> ids(h).length() * ids(n).length() > 0);
    // The two fragments hold the same three books in different orders.
    assertEquals("110846,126729,130004,110846,130004,126729,", ids(h) + ids(n));
    server().setFailing(true);
    // With the server failing, loading past the three books shows a retry footer at row 3;
    // clicking it after recovery reloads and ends with a no-more footer.
    waitUntil(() -> rowText(h.mRvContent, 3).contains("重试"));
    server().setFailing(false);
    row(h.mRvContent, 3).performClick();
    waitUntil(() -> rowText(h.mRvContent, 3).contains("没有"));
    // Picking the tag at index 2 filters both lists down to one book.
    row(a.findViewById(com.rentelin.novelstore.R.id.book_sort_list_rv_tag), 2).performClick();
    waitUntil(() -> (ids(h) + ids(n)).equals("126729,126729,"));
    row(h.mRvContent, 0).performClick();
    assertEquals("126729", shadowOf(a).getNextStartedActivity().getStringExtra("book_id"));
  }
  @Test public void recreateKeepsOneLeadingTag() {
    var a = Robolectric.buildActivity(OnCategoryBooksActivity.class, new Intent().putExtra("sub_cate",
        new Gson().fromJson("{id:1,mins:[b,c],minIds:[101,102]}", SubCategoryInfo.class))).setup().recreate().get();
    // After recreate the tag list still holds one leading tag plus the two mins, three in all, not
    // a repeated leading tag.
    assertEquals(3, ((RecyclerView) a.findViewById(com.rentelin.novelstore.R.id.book_sort_list_rv_tag)).getAdapter().getItemCount());
  }
  @Test public void pagingRule() {
    OnCategoryListFragment f = fragment(books(), 0);
    waitUntil(() -> ids(f).length() > 0);
    var p = new Gson().fromJson("{books:[{bid:110846},{bid:9}]}", CategoryList.class).getBooks();
    // The same page appended twice adds id 9 only once, and 110846 is already present, so four
    // books remain.
    f.appendBooks(p);
    f.appendBooks(p);
    assertEquals("110846,126729,130004,9,", ids(f));
    // offset is 60 after the first load and two appends, so it does not track the four books kept.
    assertEquals(60, (int) org.robolectric.util.ReflectionHelpers.getField(f, "offset"));
  }
}

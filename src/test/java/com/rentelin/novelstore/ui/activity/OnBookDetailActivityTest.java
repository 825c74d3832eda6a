/*
 * Drives the book detail, recommendation and chapter list screens under Robolectric against the
 * test server, checking shown labels, the intents each button starts and what the chase and cache
 * buttons store or post. open builds the detail activity with a book_id extra, nextStarted pops
 * one started intent, and joinTexts joins several view texts so a single assertEquals covers them.
 * bookDetail runs in a fixed order: the cache step expects the three chapters the chase step
 * waited for, and the failing-server checks come last so earlier steps see live data.
 */
package com.rentelin.novelstore.ui.activity;

import static com.rentelin.novelstore.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.Gson;
import com.rentelin.novelstore.model.bean.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OnBookDetailActivityTest {
  @Before public void setUp() { server(); reset(); }
  OnBookDetailActivity open(String id) {
    return Robolectric.buildActivity(OnBookDetailActivity.class, new Intent().putExtra("book_id", id)).setup().get();
  }
  Intent nextStarted(android.app.Activity a) { return shadowOf(a).getNextStartedActivity(); }
  /**
   * Each text gets a trailing bar, so texts A and B give "A|B|"; an empty text still leaves its
   * bar, so label positions stay distinct.
   */
  String joinTexts(android.widget.TextView... v) { return Arrays.stream(v).map(x -> x.getText() + "|").reduce("", String::concat); }
  @Test public void bookDetail() {
    var q = new ArrayList<OnDownloadTask>();
    // Subscribed before the activity opens so the download task posted by the cache button lands
    // in q.
    com.rentelin.novelstore.util.RxBus.getDefault().toObservable(OnDownloadTask.class).subscribe(q::add);
    var a = open("126729");
    // The later assertions need both adapters, so the test waits until both exist.
    waitUntil(() -> a.mRvAuthorBooks.getAdapter() != null && a.mRvRecommendBookList.getAdapter() != null);
    assertEquals("荒原行者|青石|完结 | 玄幻|更新至 第三章 王城|", joinTexts(a.mTvTitle, a.mTvAuthor, a.mTvType, a.mCategoryUpdateTv));
    assertEquals(2, a.mRvAuthorBooks.getAdapter().getItemCount());
    a.mTvChase.performClick();
    // The chase click stores chapters asynchronously, so the chapter DAO is polled until all three
    // are saved.
    waitUntil(() -> com.rentelin.novelstore.database.DaoManager.getInstance().getDaoSession().getBookChapterDao().count() == 3);
    a.mCacheBookTv.performClick();
    assertEquals(3, q.get(0).getBookChapters().size());
    a.mShareBookIv.performClick();
    // The share click starts a chooser; the share intent itself sits inside it as EXTRA_INTENT,
    // and its text must name the author and the title.
    assertTrue(nextStarted(a).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("青石的《荒原行者》"));
    a.mBookCategoryListLl.performClick();
    a.mTvRead.performClick();
    // getNextStartedActivity pops the most recent start first, so r is the read screen from the
    // last click and i the chapter list started before it.
    Intent r = nextStarted(a), i = nextStarted(a);
    assertTrue(i.filterEquals(new Intent(a, OnChapterListActivity.class)) && r.filterEquals(new Intent(a, OnReadActivity.class)));
    // The read intent carries the shelf book and is_collected true, which follows from the earlier
    // chase click.
    assertEquals("126729true", r.<OnShelfBook>getParcelableExtra("shelf_book").getbId() + r.getBooleanExtra("is_collected", false));
    // With the server failing, a fresh detail screen for the same book still shows the on-shelf
    // and continue-reading labels, so these come from local storage.
    server().setFailing(true);
    var c = open("126729");
    assertEquals("已加入书架|继续阅读|", joinTexts(c.mTvChase, c.mTvRead));
    var d = open("130002");
    // Still failing, a book never opened in this test ends on the refresh layout's third child
    // with the bottom operation bar hidden.
    waitUntil(() -> d.mRefreshLayout.getChildAt(2).isShown() && !d.mLlBottomOperate.isShown());
  }
  @Test public void recommendRows() {
    var a = open("130002");
    var b = new RecommendBooks.BookInfo();
    // Eight recommendations give six rows and four give four, so the list is capped at six rather
    // than fixed at six.
    a.showRecommendBooks(Collections.nCopies(8, b));
    assertEquals(6, a.mRvRecommendBookList.getAdapter().getItemCount());
    a.showRecommendBooks(Collections.nCopies(4, b));
    assertEquals(4, a.mRvRecommendBookList.getAdapter().getItemCount());
  }
  @Test public void chapterList() {
    var a = Robolectric.buildActivity(OnChapterListActivity.class,
        new Intent().putExtra("shelf_book", new Gson().fromJson("{bId:110846}", OnShelfBook.class))).setup().get();
    var v = a.mRvContent;
    // Robolectric does not lay the RecyclerView out by itself, so each poll measures it and lays
    // it out in a tall area until the fourth row is bound.
    waitUntil(() -> { v.measure(0, 0); v.layout(0, 0, 999, 4000); return v.findViewHolderForAdapterPosition(3) != null; });
    // Clicking the third row must pass its zero-based position 2 to the started screen and finish
    // the chapter list.
    v.findViewHolderForAdapterPosition(2).itemView.performClick();
    assertEquals(2, nextStarted(a).getIntExtra("chapter_position", -1));
    assertTrue(a.isFinishing());
  }
}

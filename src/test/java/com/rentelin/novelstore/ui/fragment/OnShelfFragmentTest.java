/*
 * Checks the bookshelf fragment of the main activity against the shelf store. Each test first
 * stores books through BookShelfManager and then calls open(). open() keeps the activity
 * controller for later lifecycle steps and picks the OnShelfFragment out of the fragment manager.
 * rows() reads the adapter count, and row(i) lets the main looper run before taking the item view.
 * The tests cover the first-launch selection and opening the reader, refresh marking changed
 * books, edit-mode deletion, and a destroyed shelf ignoring edit events.
 */
package com.rentelin.novelstore.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rentelin.novelstore.TestSupport;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.event.EditModeEvent;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.ui.activity.OnMainActivity;
import com.rentelin.novelstore.ui.activity.OnReadActivity;
import com.rentelin.novelstore.util.RxBus;
import com.rentelin.novelstore.utils.AppConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnShelfFragmentTest {

    /**
     * Singleton store taken after TestSupport.reset() in each setUp; helpers write to it and
     * assertions read it back.
     */
    private BookShelfManager shelf;
    /**
     * Kept so tests can drive pause, resume and destroy after open().
     */
    private ActivityController<OnMainActivity> controller;
    private OnMainActivity main;
    private OnShelfFragment page;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.reset();
        shelf = BookShelfManager.getInstance();
    }

    private void open() {
        controller = Robolectric.buildActivity(OnMainActivity.class).setup();
        main = controller.get();
        // If more than one OnShelfFragment were attached, the last one in the list would win; if
        // none is, page stays unset.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnShelfFragment) {
                page = (OnShelfFragment) fragment;
            }
        }
    }

    private int rows() {
        return page.mRvContent.getAdapter().getItemCount();
    }

    private View row(int position) {
        // Gives posted layout work 100 ms to run; findViewHolderForAdapterPosition returns null
        // for a row that has not been laid out yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page.mRvContent.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Stores a book whose title is its id; the lastRead strings set the shelf order the tests rely
     * on, newer first (a at 01-02 is row 0, b at 01-01 is row 1).
     */
    private OnShelfBook saved(String id, String lastRead) {
        OnShelfBook book = new OnShelfBook();
        book.setbId(id);
        book.setTitle(id);
        book.setLastRead(lastRead);
        shelf.saveShelfBook(book);
        return book;
    }

    @Test
    public void showsLocalShelfThenFirstLaunchSelectionAndOpensReader() {
        // first_tag is not set here, unlike in the other tests, so this is a first launch: the one
        // local book shows at once, and after 600 ms of looper time the first-launch selection is
        // awaited until five rows show and six books are stored.
        saved("local", "2024-01-01 00:00:00");
        open();
        assertEquals(1, rows());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestSupport.waitUntil(() -> rows() == 5 && shelf.getShelfBooks().size() == 6);

        // Row 0 is expected to be book 110846 from that selection, opened as collected at chapter
        // 0.
        row(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OnReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("110846", intent.<OnShelfBook>getParcelableExtra("shelf_book").getbId());
        assertTrue(intent.getBooleanExtra("is_collected", false));
        assertEquals(0, intent.getIntExtra("chapter_position", -1));
    }

    @Test
    public void refreshMarksBooksWhoseChapterCountChanged() {
        // Marks the app as launched before, so no first-launch selection adds books to the shelf.
        AppConfig.getInstance().putString("first_tag", "has_tag");
        List<OnShelfBook> books = new ArrayList<>();
        // The next lines use books at once, so this call must deliver both books before subscribe
        // returns.
        BookRepository.getInstance().getBooksByIds("110846_126729").subscribe(books::addAll);
        books.get(0).setLastRead("2024-01-02 00:00:00");
        books.get(1).setLastRead("2024-01-01 00:00:00");
        // 126729 is stored with one chapter fewer than the repository reports, so refresh should
        // flag it as updated while the unchanged 110846 stays unflagged.
        books.get(1).setChaptersCount(books.get(1).getChaptersCount() - 1);
        shelf.saveShelfBooks(books);
        open();

        page.mTvRefresh.performClick();
        TestSupport.waitUntil(() -> shelf.getShelfBook("126729").isUpdate());
        assertFalse(shelf.getShelfBook("110846").isUpdate());
        // Refresh keeps the stored lastRead; being older, 126729 is row 1, whose red dot must turn
        // visible.
        assertEquals("2024-01-01 00:00:00", shelf.getShelfBook("126729").getLastRead());
        TestSupport.waitUntil(() -> row(1).findViewById(com.rentelin.novelstore.R.id.iv_red_rot).getVisibility() == View.VISIBLE);

        // With the server failing, the second refresh is expected to end in a toast.
        TestSupport.server().setFailing(true);
        page.mTvRefresh.performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void deleteRemovesTheChosenBooks() {
        AppConfig.getInstance().putString("first_tag", "has_tag");
        saved("a", "2024-01-02 00:00:00");
        saved("b", "2024-01-01 00:00:00");
        open();

        // A long click enters edit mode and shows the edit bar; the following click then selects
        // row 0 (book a) instead of opening it.
        row(0).performLongClick();
        assertEquals(View.VISIBLE, page.mLlEdit.getVisibility());
        row(0).performClick();
        page.mTvDelete.performClick();
        // Only b is left, and deleting is expected to close the edit bar.
        assertEquals(1, shelf.getShelfBooks().size());
        assertEquals("b", shelf.getShelfBooks().get(0).getbId());
        assertEquals(1, rows());
        assertEquals(View.GONE, page.mLlEdit.getVisibility());

        // Second round: select all then delete empties both the store and the list.
        row(0).performLongClick();
        page.mTvSelectAll.performClick();
        page.mTvDelete.performClick();
        assertEquals(0, shelf.getShelfBooks().size());
        assertEquals(0, rows());

        // a refresh of the empty shelf stays empty; a book added later shows on return
        page.mTvRefresh.performClick();
        assertEquals(View.GONE, page.mRvContent.getVisibility());
        saved("c", "2024-01-03 00:00:00");
        // Pause then resume makes the fragment read the shelf again, so book c now shows.
        controller.pause().resume();
        assertEquals(View.VISIBLE, page.mRvContent.getVisibility());
    }

    @Test
    public void closedShelfRowsNoLongerTakeEditEvents() {
        AppConfig.getInstance().putString("first_tag", "has_tag");
        saved("a", "2024-01-02 00:00:00");
        open();
        // The row's view is kept before destroy so it can still be checked afterwards.
        View selected = row(0).findViewById(com.rentelin.novelstore.R.id.iv_selected);
        controller.pause().stop().destroy();
        // The edit event is posted after destroy; the test expects it not to reach the old row, so
        // the selection mark stays GONE.
        RxBus.getDefault().post(new EditModeEvent(true));
        // Runs whatever the post queued on the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, selected.getVisibility());
    }
}

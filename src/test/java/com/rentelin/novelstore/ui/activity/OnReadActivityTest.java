/*
 * Exercises the reader screen against the test server and local shelf storage: loading chapters,
 * turning pages across chapter edges, saving read and open records, adding the book to the shelf
 * on leaving, and choosing between stored and server chapter lists. open starts the reader for one
 * fixed four-chapter book at a chapter position, download writes chapter text straight into local
 * storage under an id derived from its chapter link, saved counts stored chapters, and waitFor
 * polls until the brief line names a chapter and the page view sits on a given page.
 */
package com.rentelin.novelstore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.rentelin.novelstore.TestSupport;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.OnReadRecord;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.util.IdUtils;
import com.rentelin.novelstore.widget.reader.page.PageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnReadActivityTest {

    private static final String BOOK = "110846";

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.reset();
    }

    /**
     * chaptersCount 4 matches the four chapters the assertions expect;
     * resumesWhereReadRecordLeftOff passes -1, and the reader then follows the saved read record.
     */
    private static OnReadActivity open(int position) {
        OnShelfBook book = new OnShelfBook();
        book.setbId(BOOK);
        book.setTitle("星河剑主");
        book.setChaptersCount(4);
        Intent intent = new Intent().putExtra("shelf_book", book).putExtra("chapter_position", position);
        return Robolectric.buildActivity(OnReadActivity.class, intent).setup().get();
    }

    /**
     * Re-paginates at the view's current size and returns the lines of its current page, so checks
     * read the text the view lays out.
     */
    private static String shown(PageView page) {
        return page.paginate(page.getWidth(), page.getHeight()).get(page.getPage()).lines.toString();
    }

    /**
     * The array lets the lambda write the count; if getChapters has not emitted by the time
     * subscribe returns, the result stays 0, which the polling callers tolerate.
     */
    private static int saved() {
        int[] saved = new int[1];
        BookShelfManager.getInstance().getChapters(BOOK).subscribe(list -> saved[0] = list.size());
        return saved[0];
    }

    /**
     * Forty lines make the chapter span several pages, which the page-turn tests need; the file id
     * must match the one the reader derives from the chapter link, or the written text is not
     * found.
     */
    private static void download(int chapter) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            text.append("第").append(chapter).append("章下载的正文，一段又一段地写下去。\n");
        }
        String link = "http://api.reader.example/chapter/" + BOOK + "/" + chapter;
        BookShelfManager.getInstance().writeFile(BOOK, IdUtils.generateId(link), text.toString());
    }

    /**
     * A negative page means the last page of that chapter; requiring more than one page makes sure
     * the multi-page downloaded text is in place.
     */
    private static void waitFor(OnReadActivity reader, String chapter, int page) {
        TestSupport.waitUntil(() -> reader.mBriefTv.getText().toString().contains(chapter)
                && reader.mPvPage.getPageCount() > 1 && reader.mPvPage.getPage()
                == (page < 0 ? reader.mPvPage.getPageCount() - 1 : page));
    }

    @Test
    public void readsChaptersAndSavesRecordsAndShelf() {
        OnReadActivity reader = open(0);
        TestSupport.waitUntil(() -> reader.mPvPage.getPageCount() > 0);
        assertTrue(shown(reader.mPvPage).contains("山雨欲来"));
        // The next-chapter button loads chapter two, and both the read record's chapter index and
        // the newest open record follow it.
        reader.mTvNextChapter.performClick();
        TestSupport.waitUntil(() -> shown(reader.mPvPage).contains("宗门大考"));
        assertTrue(reader.mBriefTv.getText().toString().contains("第二章 入门"));
        assertEquals(1, BookShelfManager.getInstance().getReadRecord(BOOK).getChapterIndex());
        assertEquals(BOOK, BookShelfManager.getInstance().getOpenRecords().get(0).getbId());

        // Leaving a book that is not on the shelf asks whether to add it; the positive button adds
        // it, returns is_collected true and stores all four chapters.
        reader.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> BookShelfManager.getInstance().getShelfBook(BOOK) != null);
        assertTrue(shadowOf(reader).getResultIntent().getBooleanExtra("is_collected", false));
        assertEquals(4, saved());
    }

    @Test
    public void fewerSavedChaptersThanTheBookHasTakesTheServersElseTheSaved() {
        List<BookChapter> chapters = new ArrayList<>();
        BookRepository.getInstance().getChapters(BOOK).subscribe(chapters::addAll);
        // Stored chapters need the same link-derived ids the reader uses, so ids are set before
        // two of the four are saved.
        for (BookChapter chapter : chapters) {
            chapter.setId(IdUtils.generateId(chapter.getLink()));
        }
        BookShelfManager.getInstance().saveChapters(chapters.subList(0, 2));
        TestSupport.waitUntil(() -> saved() == 2);
        // Offline, the category list shows only the two stored chapters; once the server is back,
        // its four replace them and all four are stored.
        TestSupport.server().setFailing(true);
        OnReadActivity offline = open(0);
        TestSupport.waitUntil(() -> offline.mLvCategory.getCount() == 2);
        TestSupport.server().setFailing(false);
        OnReadActivity reader = open(0);
        TestSupport.waitUntil(() -> reader.mLvCategory.getCount() == 4 && saved() == 4);
    }

    @Test
    public void turningPastChapterEndsCrossesChapters() {
        download(1);
        download(2);
        OnReadActivity reader = open(0);
        waitFor(reader, "第一章", 0);
        assertTrue(shown(reader.mPvPage).contains("第1章下载的正文"));
        // Jumping to the last page lets one nextPage cross into chapter two, and one prevPage then
        // lands on the last page of chapter one.
        reader.mPvPage.setPage(reader.mPvPage.getPageCount() - 1);
        reader.mPvPage.nextPage();
        waitFor(reader, "第二章", 0);
        reader.mPvPage.prevPage();
        waitFor(reader, "第一章", -1);
    }

    @Test
    public void resumesWhereReadRecordLeftOff() {
        // Only chapter two is downloaded; the record points at index 1, page 2, and open(-1) must
        // end on exactly that chapter and page.
        download(2);
        OnReadRecord record = new OnReadRecord();
        record.setbId(BOOK);
        record.setChapterIndex(1);
        record.setPage(2);
        BookShelfManager.getInstance().saveReadRecord(record);
        OnReadActivity reader = open(-1);
        waitFor(reader, "第二章", 2);
    }
}

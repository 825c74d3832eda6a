/*
 * Sits in BookShelfManager's package and works on the database behind DaoManager's session. It
 * counts chapters through BookChapterDao directly, so the checks do not rely on the manager's own
 * queries. Each test starts from reset(), so singletons with a static instance field are rebuilt.
 */
package com.rentelin.novelstore.b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.rentelin.novelstore.TestSupport;
import com.rentelin.novelstore.database.DaoManager;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.model.bean.OnOpenRecord;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.model.gen.BookChapterDao;
import com.rentelin.novelstore.model.gen.DaoSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookShelfManagerTest {

    private BookShelfManager manager;
    private DaoSession session;

    @Before
    public void setUp() {
        // reset comes first so that the getInstance calls below build new singletons instead of
        // reusing another test's.
        TestSupport.reset();
        manager = BookShelfManager.getInstance();
        session = DaoManager.getInstance().getDaoSession();
    }

    private OnShelfBook book(String id, String lastRead) {
        OnShelfBook book = new OnShelfBook();
        book.setbId(id);
        book.setTitle("书" + id);
        book.setLastRead(lastRead);
        // Each book carries one chapter, with id "<bookId>-1".
        book.setBookChapters(Arrays.asList(chapter(id, 1)));
        return book;
    }

    private BookChapter chapter(String bookId, int n) {
        BookChapter chapter = new BookChapter();
        chapter.setId(bookId + "-" + n);
        chapter.setBookId(bookId);
        return chapter;
    }

    private long chapters(String bookId) {
        return session.getBookChapterDao().queryBuilder()
                .where(BookChapterDao.Properties.BookId.eq(bookId)).count();
    }

    @Test
    public void savesListsFindsAndDeletesShelfBooks() {
        manager.saveBookWithChapters(book("a", "2024-01-01 10:00:00"));
        manager.saveBookWithChapters(book("b", "2024-03-01 10:00:00"));
        // The saves complete later, so the test polls until both books and one chapter for each
        // are stored.
        TestSupport.waitUntil(() -> manager.getShelfBooks().size() == 2 && chapters("a") == 1 && chapters("b") == 1);
        // Newest lastRead comes first: b's later timestamp puts it ahead of a.
        assertEquals("b", manager.getShelfBooks().get(0).getbId());
        assertEquals("书a", manager.getShelfBook("a").getTitle());

        OnDownloadTask task = new OnDownloadTask();
        task.setbId("a");
        task.setBookChapters(Arrays.asList(chapter("a", 2)));
        DownloadTaskManager.getInstance().saveTask(task);
        // Saving the task also stores its chapter a-2, which brings a to two chapters.
        TestSupport.waitUntil(() -> chapters("a") == 2);
        assertEquals(1, DownloadTaskManager.getInstance().loadAllTasks().size());

        // The checks follow without waiting, so the deletion is expected to be done when subscribe
        // returns. a's shelf entry, both its chapters (including the task's) and the task go,
        // while b's chapter stays.
        manager.deleteBook(manager.getShelfBook("a")).subscribe(result -> { });
        assertNull(manager.getShelfBook("a"));
        assertEquals(0, chapters("a"));
        assertEquals(1, chapters("b"));
        assertEquals(0, DownloadTaskManager.getInstance().loadAllTasks().size());
    }

    private OnOpenRecord record(String id, long time) {
        OnOpenRecord record = new OnOpenRecord();
        record.setbId(id);
        record.setUpdateTime(time);
        return record;
    }

    @Test
    public void openRecordsNewestFirstOnePerBookAndCleared() {
        manager.saveOpenRecord(record("a", 1));
        manager.saveOpenRecord(record("b", 3));
        manager.saveOpenRecord(record("c", 2));
        // A second record for a replaces the first, leaving one record per book, ordered by update
        // time descending: a (4), b (3), c (2).
        manager.saveOpenRecord(record("a", 4));
        List<OnOpenRecord> records = manager.getOpenRecords();
        assertEquals(3, records.size());
        assertEquals("a", records.get(0).getbId());
        assertEquals("c", records.get(2).getbId());

        manager.clearOpenRecords();
        assertEquals(0, manager.getOpenRecords().size());
    }
}

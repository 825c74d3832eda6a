/*
 * Runs OnDownloadService under Robolectric and feeds it download tasks through RxBus. task(id)
 * builds a task from the book's chapter list, giving each chapter an id from its link. saved(id,
 * status) looks up what DownloadTaskManager stored, so tests can wait for a task to reach a
 * status. One test checks that a finished task wrote every chapter file and that the task screen
 * shows it complete. The other checks that a failing chapter stops only its own task.
 */
package com.rentelin.novelstore.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.TestSupport;
import com.rentelin.novelstore.b.b.DownloadTaskManager;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.d.FileUtils;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.ui.activity.OnDownloadTaskActivity;
import com.rentelin.novelstore.util.IdUtils;
import com.rentelin.novelstore.util.RxBus;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class OnDownloadServiceTest {

    private ServiceController<OnDownloadService> service;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.reset();
        // Only create() runs here; tearDown destroys the service, so each test gets a fresh one.
        service = Robolectric.buildService(OnDownloadService.class).create();
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    private static OnDownloadTask task(String bookId) {
        List<BookChapter> chapters = new ArrayList<>();
        BookRepository.getInstance().getChapters(bookId).subscribe(chapters::addAll);
        for (BookChapter chapter : chapters) {
            // Chapter ids come from IdUtils applied to the link; the FileUtils files checked below
            // are looked up by these same ids.
            chapter.setId(IdUtils.generateId(chapter.getLink()));
        }
        OnDownloadTask task = new OnDownloadTask();
        task.setbId(bookId);
        task.setTaskName("书" + bookId);
        task.setBookChapters(chapters);
        // lastIndex is the chapter count, so the whole book is requested; a finished task's
        // currentIndex is expected to equal it.
        task.setLastIndex(chapters.size());
        return task;
    }

    /**
     * Returns the first stored task for the book in the given status, or null while none matches,
     * which is what waitUntil polls for.
     */
    private static OnDownloadTask saved(String bookId, int status) {
        for (OnDownloadTask task : DownloadTaskManager.getInstance().loadAllTasks()) {
            if (task.getbId().equals(bookId) && task.getStatus() == status) {
                return task;
            }
        }
        return null;
    }

    @Test
    public void postedTaskWritesChapterFilesAndShowsComplete() throws Exception {
        OnDownloadTask task = task("110846");
        RxBus.getDefault().post(task);
        TestSupport.waitUntil(() -> saved("110846", OnDownloadTask.STATUS_FINISH) != null);
        assertEquals(task.getLastIndex(), saved("110846", OnDownloadTask.STATUS_FINISH).getCurrentIndex());
        for (BookChapter chapter : task.getBookChapters()) {
            assertTrue(FileUtils.getFile("110846", chapter.getId()).length() > 0);
        }
        String first = new String(Files.readAllBytes(FileUtils.getFile("110846", task.getBookChapters().get(0).getId()).toPath()), "UTF-8");
        // The first chapter file is read as UTF-8 and its opening words are compared.
        assertTrue(first.startsWith("山雨欲来"));

        OnDownloadTaskActivity screen = Robolectric.buildActivity(OnDownloadTaskActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView progress = screen.findViewById(R.id.tv_progress);
        // The progress line should read lastIndex of lastIndex followed by the finished label.
        assertEquals(screen.getString(R.string.on_download_progress, task.getLastIndex(), task.getLastIndex(),
                screen.getString(R.string.on_download_finished)), progress.getText().toString());
    }

    @Test
    public void failedChapterStopsItsTaskAndTheNextTaskStillRuns() {
        OnDownloadTask broken = task("110846");
        // Chapter 1 gets an unknown cid so fetching it fails, while chapter 0 still downloads.
        broken.getBookChapters().get(1).setCid("missing");
        RxBus.getDefault().post(broken);
        // The wait below is on this second task; the broken task's error state is read only
        // afterwards.
        RxBus.getDefault().post(task("126729"));
        TestSupport.waitUntil(() -> saved("126729", OnDownloadTask.STATUS_FINISH) != null);
        // currentIndex 1 means chapter 0 was written and chapter 1 failed, so only the first file
        // exists.
        assertEquals(1, saved("110846", OnDownloadTask.STATUS_ERROR).getCurrentIndex());
        assertTrue(FileUtils.getFile("110846", broken.getBookChapters().get(0).getId()).exists());
        assertFalse(FileUtils.getFile("110846", broken.getBookChapters().get(1).getId()).exists());
    }
}

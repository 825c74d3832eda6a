/*
 * Singleton over the shared DaoSession that reads and writes shelf books, their chapters, download
 * tasks, open records and read records. Deleting a book follows a set order: toast, download tasks
 * for the book id, chapters for the book id, then the shelf row itself. The methods that save
 * chapters run inside an async session transaction, so they return before anything is stored.
 * deleteBook and getChapters wrap their work in an Observable that runs on subscription. The
 * remaining methods run at once on the caller's thread.
 */
package com.rentelin.novelstore.b.b;

import io.reactivex.Observable;

import com.rentelin.novelstore.d.AppConstants;
import com.rentelin.novelstore.d.FileUtils;
import com.rentelin.novelstore.d.IoUtils;
import com.rentelin.novelstore.d.OperationResult;
import com.rentelin.novelstore.d.ToastUtils;
import com.rentelin.novelstore.database.DaoManager;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.OnOpenRecord;
import com.rentelin.novelstore.model.bean.OnReadRecord;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.model.gen.BookChapterDao;
import com.rentelin.novelstore.model.gen.DaoSession;
import com.rentelin.novelstore.model.gen.OnDownloadTaskDao;
import com.rentelin.novelstore.model.gen.OnOpenRecordDao;
import com.rentelin.novelstore.model.gen.OnReadRecordDao;
import com.rentelin.novelstore.model.gen.OnShelfBookDao;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class BookShelfManager {

    private static volatile BookShelfManager instance;

    private DaoSession daoSession;
    private OnShelfBookDao shelfBookDao;

    private BookShelfManager() {
        daoSession = DaoManager.getInstance().getDaoSession();
        shelfBookDao = daoSession.getOnShelfBookDao();
    }

    /**
     * Double-checked locking on the volatile field: only the first thread to get the lock while
     * the field is null builds the instance.
     */
    public static BookShelfManager getInstance() {
        if (instance == null) {
            synchronized (BookShelfManager.class) {
                if (instance == null) {
                    instance = new BookShelfManager();
                }
            }
        }
        return instance;
    }

    /* 删除书籍后，需要显示弹窗，清除下载任务，清除本地阅读书籍，删除书籍 */
    public Observable<OperationResult> deleteBook(OnShelfBook book) {
        // Nothing is deleted until the Observable is subscribed. Each subscription repeats the
        // whole sequence and emits one OperationResult.
        return Observable.create(e ->  {
            showToast(book.getbId());
            deleteDownloadTasks(book.getbId());
            deleteChapters(book.getbId());
            // The shelf row is removed last, after the tasks and chapters that share its book id.
            shelfBookDao.delete(book);

            e.onNext(new OperationResult());
        });
    }

    /* 清空所有用户保存的打开记录 */
    public void clearOpenRecords() {
        // Runs a bulk delete without loading the rows. Entity objects already cached in the
        // session stay as they were.
        daoSession.getOnOpenRecordDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /* 保存用户的打开记录 */
    public void saveOpenRecord(OnOpenRecord record) {
        // insertOrReplace overwrites a stored record with the same key, so saving twice keeps one
        // row.
        daoSession.getOnOpenRecordDao().insertOrReplace(record);
    }

    public void saveReadRecord(OnReadRecord record) {
        daoSession.getOnReadRecordDao().insertOrReplace(record);
    }

    /* 显示Toast */
    public void showToast(String bookId) {
        ToastUtils.show(AppConstants.TOAST_PREFIX + bookId);
    }

    /* 写入本地文件 */
    public void writeFile(String bookId, String name, String content) {
        BufferedWriter bufwriter = null;
        // FileWriter truncates an existing file, so content replaces it rather than being
        // appended. If the writer cannot be opened, bufwriter stays null when it is closed in
        // finally.
        File file = FileUtils.getFile(bookId, name);
        try {
            bufwriter = new BufferedWriter(new FileWriter(file));
            bufwriter.write(content);
            bufwriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(bufwriter);
        }
    }

    /* 获取用户保存的打开记录 */
    public List<OnOpenRecord> getOpenRecords() {
        // Newest first: sorted by UpdateTime, descending.
        return daoSession.getOnOpenRecordDao().queryBuilder()
                .orderDesc(OnOpenRecordDao.Properties.UpdateTime)
                .list();
    }

    public void deleteChapters(String bookId) {
        daoSession.getBookChapterDao().queryBuilder()
                .where(BookChapterDao.Properties.BookId.eq(bookId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<OnShelfBook> getShelfBooks() {
        // The most recently read book comes first.
        return shelfBookDao.queryBuilder().orderDesc(OnShelfBookDao.Properties.LastRead).list();
    }

    public void saveShelfBook(OnShelfBook book) {
        shelfBookDao.insertOrReplace(book);
    }

    public void deleteDownloadTasks(String bId) {
        daoSession.getOnDownloadTaskDao().queryBuilder()
                .where(OnDownloadTaskDao.Properties.BId.eq(bId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveChapters(List<BookChapter> bookChapters) {
        // The transaction runs on the async session's worker thread, so this returns before the
        // chapters are stored.
        daoSession.startAsyncSession().runInTx(() -> daoSession.getBookChapterDao().insertOrReplaceInTx(bookChapters));
    }

    public Observable<List<BookChapter>> getChapters(String bookId) {
        return Observable.create(e -> {
            List<BookChapter> chapters = daoSession.getBookChapterDao().queryBuilder()
                    .where(BookChapterDao.Properties.BookId.eq(bookId))
                    .list();
            e.onNext(chapters);
        });
    }

    public void saveBookWithChapters(OnShelfBook shelfBook) {
        daoSession.startAsyncSession().runInTx(() -> {
            // A book with no chapter list is still saved. Only the chapter write is skipped.
            if (shelfBook.getBookChapters() != null) {
                daoSession.getBookChapterDao().insertOrReplaceInTx(shelfBook.getBookChapters());
            }
            shelfBookDao.insertOrReplace(shelfBook);
        });
    }

    public void saveShelfBooks(List<OnShelfBook> onShelfBooks) {
        try {
            // The batch runs in one transaction. A failure is printed and rolls the batch back
            // rather than saving part of it.
            shelfBookDao.insertOrReplaceInTx(onShelfBooks);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public OnReadRecord getReadRecord(String bId) {
        // unique() returns null when no read record matches this book id, and throws if more than
        // one matches.
        return daoSession.getOnReadRecordDao().queryBuilder().where(OnReadRecordDao.Properties.BId.eq(bId)).unique();
    }

    public void saveShelfBooksWithChapters(List<OnShelfBook> onShelfBooks) {
        daoSession.startAsyncSession().runInTx(() -> {
                // Every book's chapters and then all the books are written in the same async
                // transaction.
                for (OnShelfBook shelfBook : onShelfBooks) {
                    if (shelfBook.getBookChapters() != null) {
                            daoSession.getBookChapterDao().insertOrReplaceInTx(shelfBook.getBookChapters());
                    }
                }
                shelfBookDao.insertOrReplaceInTx(onShelfBooks);
        });
    }

    public OnShelfBook getShelfBook(String bId) {
        return shelfBookDao.queryBuilder()
                .where(OnShelfBookDao.Properties.BId.eq(bId))
                .unique();
    }

}

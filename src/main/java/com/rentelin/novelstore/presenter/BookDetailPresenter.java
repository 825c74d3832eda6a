/*
 * Drives a book's detail screen. openBook stores the id and fetches the detail, then chains loads
 * of the author's other books and of books recommended for the same category. Each of these three
 * lookups checks CacheManager first, goes to the repository only on a miss, and writes back only
 * usable results. The bookId field is shared by all three, so openBook must run before any of
 * them. Separately, loadChapters and downloadBook fetch the chapter list, give each chapter an id
 * generated from its link and save the book with its chapters; downloadBook then posts a download
 * task on RxBus.
 */
package com.rentelin.novelstore.presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.rentelin.novelstore.app.presenter.contract.BookDetailContract;
import com.rentelin.novelstore.app.presenter.contract.BookDetailView;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.model.bean.AuthorBooks;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.BookDetail;
import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.model.bean.RecommendBooks;
import com.rentelin.novelstore.ui.base.BasePresenter;
import com.rentelin.novelstore.util.CacheManager;
import com.rentelin.novelstore.util.ErrorUtils;
import com.rentelin.novelstore.util.IdUtils;
import com.rentelin.novelstore.util.RxBus;

public class BookDetailPresenter extends BasePresenter<BookDetailView>
        implements BookDetailContract {

    /**
     * Set by openBook and used as the cache key for the detail, the recommendations and the author
     * books. Those loads read it, so they must not run before openBook.
     */
    private String bookId;

    /**
     * On a cache miss it fetches on the io thread and shows the result on the main thread. On a
     * hit it shows the cached list at once. Both paths pass null to the view when there is nothing
     * to show.
     */
    private void loadRecommendBooks(String bookId, String catId) {
        if (CacheManager.getInstance().getRecommendBooks(bookId) == null) {
            addSubscription(BookRepository.getInstance()
                    .getRecommendBooks(bookId, catId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recommendBooks -> {
                        // A null wrapper or a null list becomes null for the view and is not
                        // cached. An error is handled the same way, so the next open tries the
                        // network again.
                        if (recommendBooks == null || recommendBooks.getBooks() == null) {
                            view.showRecommendBooks(null);
                        } else {
                            view.showRecommendBooks(recommendBooks.getBooks());
                            CacheManager.getInstance().putRecommendBooks(bookId, recommendBooks);
                        }
                    }, throwable -> view.showRecommendBooks(null)));
        } else {
            RecommendBooks recommendBooks = CacheManager.getInstance().getRecommendBooks(bookId);
            if (recommendBooks == null || recommendBooks.getBooks() == null) {
                view.showRecommendBooks(null);
            } else {
                view.showRecommendBooks(recommendBooks.getBooks());
            }
        }
    }

    /**
     * Shows the detail and then starts the author and recommendation loads, because those need the
     * detail's author and category id.
     */
    private void fetchBookDetail() {
        if (CacheManager.getInstance().getBookDetail(bookId) == null) {
            BookRepository.getInstance().getBookDetail(bookId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BookDetail>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering in onSubscribe tracks the request from the moment it
                            // starts, not only once it emits.
                            addSubscription(d);
                        }

                        @Override
                        public void onNext(BookDetail bookDetail) {
                            // The view is shown the detail and told to complete even when the
                            // detail is null. Only a non-null detail starts the follow-up loads
                            // and is cached.
                            view.showBookDetail(bookDetail);
                            view.complete();
                            if (bookDetail != null) {
                                loadAuthorBooks(bookDetail.getAuthor());
                                if (bookDetail.getCat() != null) {
                                    // Recommendations are skipped when the detail has no category,
                                    // since there is then no category id to pass.
                                    loadRecommendBooks(bookId, bookDetail.getCat().getCid());
                                }
                                CacheManager.getInstance().putBookDetail(bookId, bookDetail);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error neither follow-up load starts and nothing is cached, so
                            // reopening the book retries the request.
                            view.showError();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Cache hit: the detail is displayed and the follow-up loads start as on the network
            // path, but nothing is written back.
            BookDetail bookDetail = CacheManager.getInstance().getBookDetail(bookId);
            view.showBookDetail(bookDetail);
            view.complete();
            if (bookDetail != null) {
                loadAuthorBooks(bookDetail.getAuthor());
                if (bookDetail.getCat() != null) {
                    loadRecommendBooks(bookId, bookDetail.getCat().getCid());
                }
            }
        }
    }

    /**
     * Keyed by bookId, not by author, so each book keeps its own entry even when two books share
     * an author.
     */
    private void loadAuthorBooks(String author) {
        if (CacheManager.getInstance().getAuthorBooks(bookId) == null) {
            addSubscription(BookRepository.getInstance()
                    .getAuthorBooks(author)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(authorBooks -> {
                        // Only a non-null list is shown and cached; null and errors reach the view
                        // as null.
                        if (authorBooks == null || authorBooks.getBooks() == null) {
                            view.showAuthorBooks(null);
                        } else {
                            view.showAuthorBooks(authorBooks.getBooks());
                            CacheManager.getInstance().putAuthorBooks(bookId, authorBooks);
                        }
                    }, throwable -> view.showAuthorBooks(null)));
        } else {
            AuthorBooks authorBooks = CacheManager.getInstance().getAuthorBooks(bookId);
            if (authorBooks == null || authorBooks.getBooks() == null) {
                view.showAuthorBooks(null);
            } else {
                view.showAuthorBooks(authorBooks.getBooks());
            }
        }
    }

    @Override
    public void loadChapters(OnShelfBook book) {
        // The first subscribeOn(io) sets where the request runs. The later subscribeOn(mainThread)
        // makes doOnSubscribe, and so showLoading, run on the main thread.
        addSubscription(BookRepository.getInstance()
                .getChapters(book.getbId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    for (BookChapter chapter : list) {
                        // Every chapter gets an id generated from its link before the book is
                        // saved with them.
                        chapter.setId(IdUtils.generateId(chapter.getLink()));
                    }
                    book.setBookChapters(list);
                    // Runs on the main thread, because observeOn moved delivery there.
                    BookShelfManager.getInstance().saveBookWithChapters(book);
                    view.showChaptersSaved();
                }, throwable -> {
                    view.showChaptersError();
                    ErrorUtils.handleError(throwable);
                }));
    }

    @Override
    public void downloadBook(OnShelfBook book, boolean skipAlert) {
        // chapters already loaded: post the task directly
        if (skipAlert && book.getBookChapters() != null) {
            OnDownloadTask task = new OnDownloadTask();
            task.setTaskName(book.getTitle());
            task.setbId(book.getbId());
            task.setBookChapters(book.getBookChapters());
            // lastIndex is the chapter count; for example, 120 chapters give lastIndex 120, and an
            // empty list gives 0.
            task.setLastIndex(book.getBookChapters().size());

            // Posted on the shared RxBus for any subscriber of OnDownloadTask.
            RxBus.getDefault().post(task);
        // get chapters from network and save them then post task
        } else {
            addSubscription(BookRepository.getInstance()
                    .getChapters(book.getbId())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        for (BookChapter chapter : list) {
                            chapter.setId(IdUtils.generateId(chapter.getLink()));
                        }
                        book.setBookChapters(list);
                        // save these chapters
                        BookShelfManager.getInstance().saveBookWithChapters(book);
                        // Only a download that shows alerts reports that the chapters were saved;
                        // a silent one just posts the task.
                        if (!skipAlert) {
                            // chapters saved success.
                            view.showChaptersSaved();
                        }
                        // post download task
                        OnDownloadTask task = new OnDownloadTask();
                        task.setTaskName(book.getTitle());
                        task.setbId(book.getbId());
                        task.setBookChapters(book.getBookChapters());
                        // Built from the freshly saved chapters, so lastIndex equals the size of
                        // the fetched list.
                        task.setLastIndex(book.getBookChapters().size());

                        RxBus.getDefault().post(task);
                    }, throwable -> {
                        view.showChaptersError();
                        ErrorUtils.handleError(throwable);
                    }));
        }
    }
    
    @Override
    public void openBook(String bookId) {
        // Must be stored before fetchBookDetail, which reads it as both the request id and the
        // cache key.
        this.bookId = bookId;
        fetchBookDetail();
    }
    
}

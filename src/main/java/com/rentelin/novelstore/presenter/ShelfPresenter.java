/*
 * Manages the bookshelf. loadShelf shows the books stored by BookShelfManager. updateShelf fetches
 * fresh copies of all shelf books in one request, flags those with new chapters and saves them.
 * loadSelection fetches recommended books, starts fetching their chapter lists and saves them.
 * updateShelf pairs the response with the request by index, and syncChapters pairs each chapter
 * list with the next book through a shared iterator.
 */
package com.rentelin.novelstore.presenter;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.rentelin.novelstore.app.presenter.contract.ShelfContract;
import com.rentelin.novelstore.app.presenter.contract.ShelfView;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.ui.base.BasePresenter;
import com.rentelin.novelstore.util.ErrorUtils;
import com.rentelin.novelstore.util.IdUtils;
import com.rentelin.novelstore.util.ResultMapper;
import com.rentelin.novelstore.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShelfPresenter extends BasePresenter<ShelfView> implements ShelfContract {

    @SuppressLint("CheckResult")
    private void syncChapters(List<OnShelfBook> books) {
        List<Observable<List<BookChapter>>> observables = new ArrayList<>(books.size());
        for (OnShelfBook book : books) {
            observables.add(BookRepository.getInstance().getChapters(book.getbId()));
        }
        // each emitted chapter list belongs to the next book, in order
        final Iterator<OnShelfBook> iterator = books.iterator();
        Observable.concat(observables).subscribe(chapters -> {
            for (BookChapter chapter : chapters) {
                chapter.setId(IdUtils.generateId(chapter.getLink()));
            }
            OnShelfBook book = iterator.next();
            // lastRead becomes the sync time in year-month-day hour:minute:second form.
            book.setLastRead(StringUtils.formatDate(System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss"));
            book.setBookChapters(chapters);
        });
    }

    @Override
    public void updateShelf(List<OnShelfBook> books) {
        // A null or empty shelf reports updated and completes at once, without a request.
        if (books == null || books.isEmpty()) {
            view.showUpdated();
            this.view.complete();
            return;
        }

        // Ids are joined with underscores: books a1, b2 and c3 give "a1_b2_c3". Each id appends a
        // trailing underscore, and the last one is removed below.
        StringBuilder ids = new StringBuilder();
        for (OnShelfBook book : books) {
            ids.append(book.getbId()).append("_");
        }
        if (ids.toString().endsWith("_")) {
            ids.deleteCharAt(ids.toString().length() - 1);
        }

        BookRepository.getInstance()
                .getBooksByIds(ids.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<OnShelfBook>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                       addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception text and stops loading; the shelf is not saved.
                        view.showError(e.toString());
                        view.complete();
                    }

                    @Override
                    public void onNext(List<OnShelfBook> onShelfBooks) {
                        // Indexes both lists with i from the local books. The response must be in
                        // request order and hold at least as many entries as books.
                        List<OnShelfBook> updatedBooks = new ArrayList<>(onShelfBooks.size());
                        OnShelfBook bookSaved, book;
                        for (int i = 0; i < books.size(); i++) {
                            bookSaved = books.get(i);
                            book = onShelfBooks.get(i);
                            // The update flag is sticky. A book already flagged stays flagged;
                            // otherwise it is flagged when the counts differ. For example, a saved
                            // 100 against a fetched 102 sets it.
                            if (bookSaved.isUpdate() ||
                                    bookSaved.getChaptersCount() != book.getChaptersCount()) {
                                book.setUpdate(true);
                            } else {
                                book.setUpdate(false);
                            }
                            // The fetched copy replaces the saved one, so the locally recorded
                            // lastRead is carried over.
                            book.setLastRead(bookSaved.getLastRead());
                            updatedBooks.add(book);
                        }
                        BookShelfManager.getInstance()
                                .saveShelfBooks(updatedBooks);
                        view.showUpdated();
                        view.complete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadShelf() {
        // Reads synchronously from BookShelfManager, with no network call.
        List<OnShelfBook> books = BookShelfManager.getInstance().getShelfBooks();
        view.showShelfBooks(books);
    }

    @Override
    public void loadSelection(String tag) {
        addSubscription(BookRepository.getInstance()
                .getShelfRecommendBooks()
                .doOnNext(books -> {
                    // Runs inside doOnNext, before ResultMapper.map and the view see the books.
                    // syncChapters only starts the chapter requests and returns before they
                    // finish.
                    syncChapters(books);
                    BookShelfManager.getInstance()
                            .saveShelfBooksWithChapters(books);
                })
                .compose(ResultMapper::map)
                .subscribe(books -> {
                    view.showShelfBooks(books);
                    view.complete();
                }, throwable -> {
                    // Errors are logged, shown as text and end the loading state.
                    ErrorUtils.handleError(throwable);
                    view.showError(throwable.toString());
                    view.complete();
                }));
    }

}

/*
 * Loads one page of a category's book list on the io thread and hands it to the view on the main
 * thread. loadBooks replaces the list and ends the loading state on success or failure.
 * loadMoreBooks appends the page and reports its failures through a separate callback. The caller
 * supplies all paging values.
 */
package com.rentelin.novelstore.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.rentelin.novelstore.app.presenter.contract.CategoryBooksContract;
import com.rentelin.novelstore.app.presenter.contract.CategoryBooksView;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.ui.base.BasePresenter;
import com.rentelin.novelstore.util.ErrorUtils;

public class CategoryBooksPresenter extends BasePresenter<CategoryBooksView>
        implements CategoryBooksContract {

    @Override
    public void loadBooks(String bookType, int page, int length, int sortType, int updateType) {
        addSubscription(BookRepository.getInstance()
                .getCategoryBooks(bookType, page, length, sortType, updateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(books -> {
                    view.showBooks(books);
                    view.complete();
                }, throwable -> {
                    // complete is called even on failure, so the refresh indicator stops before
                    // the error shows.
                    view.complete();
                    view.showError();
                    ErrorUtils.handleError(throwable);
                }));
    }

    @Override
    public void loadMoreBooks(String bookType, int page, int length, int sortType, int updateType) {
        addSubscription(BookRepository.getInstance()
                .getCategoryBooks(bookType, page, length, sortType, updateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(books -> view.appendBooks(books), throwable -> {
                            view.showLoadMoreError();
                            ErrorUtils.handleError(throwable);
                        }
                        ));
    }
}

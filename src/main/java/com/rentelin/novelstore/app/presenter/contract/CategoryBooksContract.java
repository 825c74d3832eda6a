/*
 * Declares paging for one category's book list; both calls take the same filter and sort
 * arguments.
 */
package com.rentelin.novelstore.app.presenter.contract;

/**
 * What a category's book list asks of its presenter: the first page and the pages after it.
 */
public interface CategoryBooksContract {
    void loadBooks(String bookType, int page, int length, int sortType, int updateType);

    /**
     * Pages after the first go here, so the view can append them rather than replace the list.
     */
    void loadMoreBooks(String bookType, int page, int length, int sortType, int updateType);
}

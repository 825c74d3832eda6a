/*
 * Declares how the category books presenter reports to its list: a first page that replaces, later
 * pages that append, and separate errors for each.
 */
package com.rentelin.novelstore.app.presenter.contract;

import com.rentelin.novelstore.model.bean.CategoryList;

import java.util.List;

/**
 * What the category books presenter reports to its list.
 */
public interface CategoryBooksView {
    void showBooks(List<CategoryList.BooksBean> books);

    void appendBooks(List<CategoryList.BooksBean> books);

    void complete();

    void showError();

    void showLoadMoreError();
}

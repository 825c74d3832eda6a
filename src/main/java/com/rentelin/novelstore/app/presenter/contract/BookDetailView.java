/*
 * Declares what the book detail presenter pushes back to its page: the detail, related lists,
 * loading and error states, and how saving chapters turned out.
 */
package com.rentelin.novelstore.app.presenter.contract;

import com.rentelin.novelstore.model.bean.AuthorBooks;
import com.rentelin.novelstore.model.bean.BookDetail;
import com.rentelin.novelstore.model.bean.RecommendBooks;

import java.util.List;

/**
 * What the book detail presenter reports to its page.
 */
public interface BookDetailView {
    void showBookDetail(BookDetail bookDetail);

    void showAuthorBooks(List<AuthorBooks.BooksBean> authorBooks);

    void showRecommendBooks(List<RecommendBooks.BookInfo> recommendBooks);

    void complete();

    void showError();

    void showLoading();

    void showChaptersSaved();

    void showChaptersError();
}

/*
 * Declares the calls the book detail page makes: open a book, load its chapters, and download it.
 */
package com.rentelin.novelstore.app.presenter.contract;

import com.rentelin.novelstore.model.bean.OnShelfBook;

/**
 * What the book detail page asks of its presenter.
 */
public interface BookDetailContract {
    void openBook(String bookId);

    void loadChapters(OnShelfBook book);

    void downloadBook(OnShelfBook book, boolean skipAlert);
}

/*
 * Declares the single call that loads a book's chapter list.
 */
package com.rentelin.novelstore.app.presenter.contract;

/**
 * What the chapter list asks of its presenter.
 */
public interface ChapterListContract {
    void loadChapterList(String bookId);
}

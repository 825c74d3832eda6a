/*
 * Declares the one reply of the chapter list presenter; it has no error or completion callback.
 */
package com.rentelin.novelstore.app.presenter.contract;

import com.rentelin.novelstore.model.bean.BookChapter;

import java.util.List;

/**
 * What the chapter list presenter reports to its page.
 */
public interface ChapterListView {
    void showChapters(List<BookChapter> chapters);
}

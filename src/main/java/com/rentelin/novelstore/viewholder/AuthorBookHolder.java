/*
 * Fills the shared book row from an AuthorBooks.BooksBean, using its long intro as the row's intro
 * text.
 */
package com.rentelin.novelstore.viewholder;

import com.rentelin.novelstore.model.bean.AuthorBooks;

/**
 * One of the author's other books on the detail page.
 */
public class AuthorBookHolder extends BookRowHolder<AuthorBooks.BooksBean> {

    @Override
    public void bindData(AuthorBooks.BooksBean data, int pos) {
        showBook(data.getCover(), data.getTitle(), data.getAuthor(), data.getLongIntro());
    }
}

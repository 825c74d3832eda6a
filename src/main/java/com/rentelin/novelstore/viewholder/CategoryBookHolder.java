/*
 * Fills the shared book row from a book in a category's list, using its long intro as the intro
 * text.
 */
package com.rentelin.novelstore.viewholder;

import com.rentelin.novelstore.model.bean.CategoryList;

/**
 * One book of a category's list.
 */
public class CategoryBookHolder extends BookRowHolder<CategoryList.BooksBean> {

    @Override
    public void bindData(CategoryList.BooksBean data, int pos) {
        showBook(data.getCover(), data.getTitle(), data.getAuthor(), data.getLongIntro());
    }
}

/*
 * Feeds AuthorBooks.BooksBean items to BaseAdapter and gives every row an AuthorBookHolder;
 * createHolder ignores viewType, so all rows share one layout.
 */
package com.rentelin.novelstore.module.adapter;

import com.rentelin.novelstore.model.bean.AuthorBooks;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.AuthorBookHolder;

/**
 * The detail page's other books by the same author.
 */
public class AuthorBooksAdapter extends BaseAdapter<AuthorBooks.BooksBean> {

  @Override
  protected ItemDelegate<AuthorBooks.BooksBean> createHolder(int viewType) {
    return new AuthorBookHolder();
  }
}

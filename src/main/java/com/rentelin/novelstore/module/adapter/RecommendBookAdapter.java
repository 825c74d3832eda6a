/*
 * Shows RecommendBooks.BookInfo items through BaseAdapter in PopularBookHolder rows; createHolder
 * ignores viewType and returns a fresh holder on each call.
 */
package com.rentelin.novelstore.module.adapter;

import com.rentelin.novelstore.model.bean.RecommendBooks;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.PopularBookHolder;

/**
 * The detail page's recommended books, a grid of covers.
 */
public class RecommendBookAdapter extends BaseAdapter<RecommendBooks.BookInfo> {

  @Override
  protected ItemDelegate<RecommendBooks.BookInfo> createHolder(int viewType) {
    return new PopularBookHolder();
  }
}

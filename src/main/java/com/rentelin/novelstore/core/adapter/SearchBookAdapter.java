/*
 * Lists search results, with BaseAdapter doing the row bookkeeping and SearchBookHolder drawing
 * each row.
 */
package com.rentelin.novelstore.core.adapter;

import com.rentelin.novelstore.model.bean.SearchBook;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.SearchBookHolder;

/**
 * The search screen's results.
 */
public class SearchBookAdapter extends BaseAdapter<SearchBook.DataBean.SearchBookInfo> {

  /**
   * There is one row kind, so viewType is ignored and every call gets a new SearchBookHolder.
   */
  @Override
  protected ItemDelegate<SearchBook.DataBean.SearchBookInfo> createHolder(int viewType) {
    return new SearchBookHolder();
  }
}

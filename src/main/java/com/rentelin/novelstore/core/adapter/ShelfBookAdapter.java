/*
 * Lists shelf books, with BaseAdapter doing the row bookkeeping and ShelfBookHolder drawing each
 * row.
 */
package com.rentelin.novelstore.core.adapter;

import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.ShelfBookHolder;

/**
 * The shelf tab's rows.
 */
public class ShelfBookAdapter extends BaseAdapter<OnShelfBook> {

  /**
   * There is one row kind, so viewType is ignored and every call gets a new ShelfBookHolder.
   */
  @Override
  protected ItemDelegate<OnShelfBook> createHolder(int viewType) {
    return new ShelfBookHolder();
  }
}

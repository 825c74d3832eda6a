/*
 * Lists opened-book records, with BaseAdapter doing the row bookkeeping and OpenRecordHolder
 * drawing each row.
 */
package com.rentelin.novelstore.common.adapter;

import com.rentelin.novelstore.model.bean.OnOpenRecord;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.OpenRecordHolder;

/**
 * The read records, one row a book opened.
 */
public class OpenRecordAdapter extends BaseAdapter<OnOpenRecord> {

  /**
   * There is one row kind, so viewType is ignored and every call gets a new OpenRecordHolder.
   */
  @Override
  protected ItemDelegate<OnOpenRecord> createHolder(int viewType) {
    return new OpenRecordHolder();
  }
}

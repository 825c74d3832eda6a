/*
 * Lists download tasks, with BaseAdapter doing the row bookkeeping and DownloadTaskHolder drawing
 * each row.
 */
package com.rentelin.novelstore.common.adapter;

import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.DownloadTaskHolder;

/**
 * The download task screen's rows.
 */
public class DownloadTaskAdapter extends BaseAdapter<OnDownloadTask> {

  /**
   * There is one row kind, so viewType is ignored and every call gets a new DownloadTaskHolder.
   */
  @Override
  protected ItemDelegate<OnDownloadTask> createHolder(int viewType) {
    return new DownloadTaskHolder();
  }
}

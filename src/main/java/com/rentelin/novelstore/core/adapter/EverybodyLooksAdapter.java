/*
 * Lists the discover tab's everybody-looks books, with BaseAdapter doing the row bookkeeping and
 * EverybodyLooksHolder drawing each row.
 */
package com.rentelin.novelstore.core.adapter;

import com.rentelin.novelstore.model.bean.DiscoverInfo;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.EverybodyLooksHolder;

/**
 * The discover tab's everybody-looks books.
 */
public class EverybodyLooksAdapter extends BaseAdapter<DiscoverInfo.DiscoverData.EverybodyLooksBean> {

  /**
   * There is one row kind, so viewType is ignored and every call gets a new EverybodyLooksHolder.
   */
  @Override
  protected ItemDelegate<DiscoverInfo.DiscoverData.EverybodyLooksBean> createHolder(int viewType) {
    return new EverybodyLooksHolder();
  }
}

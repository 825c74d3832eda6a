/*
 * Lists major categories, with BaseAdapter doing the row bookkeeping and CategoryHolder drawing
 * each row.
 */
package com.rentelin.novelstore.core.adapter;

import com.rentelin.novelstore.model.bean.CategoryInfo;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.CategoryHolder;

/**
 * The category tab's major categories.
 */
public class CategoryAdapter extends BaseAdapter<CategoryInfo.MajorCategory> {

  /**
   * There is one row kind, so viewType is ignored and every call gets a new CategoryHolder.
   */
  @Override
  protected ItemDelegate<CategoryInfo.MajorCategory> createHolder(int viewType) {
    return new CategoryHolder();
  }
}

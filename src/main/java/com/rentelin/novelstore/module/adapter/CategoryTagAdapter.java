/*
 * Shows String items through BaseAdapter, giving every row a new CategoryTagHolder, since
 * createHolder does not look at viewType.
 */
package com.rentelin.novelstore.module.adapter;

import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.CategoryTagHolder;

/**
 * The minor-category names of the category books' tag row.
 */
public class CategoryTagAdapter extends BaseAdapter<String> {

  @Override
  protected ItemDelegate<String> createHolder(int viewType) {
    return new CategoryTagHolder();
  }
}

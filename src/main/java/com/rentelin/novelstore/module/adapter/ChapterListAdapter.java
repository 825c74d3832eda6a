/*
 * Shows BookChapter items through BaseAdapter; createHolder returns a new ChapterHolder whatever
 * the viewType, so every row is bound the same way.
 */
package com.rentelin.novelstore.module.adapter;

import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.ChapterHolder;

/**
 * A book's chapters by title.
 */
public class ChapterListAdapter extends BaseAdapter<BookChapter> {

  @Override
  protected ItemDelegate<BookChapter> createHolder(int viewType) {
    return new ChapterHolder();
  }
}

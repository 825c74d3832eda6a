/*
 * Holds the item view and the delegate that created it, and calls the delegate's attach once,
 * right after storing it.
 */
package com.rentelin.novelstore.ui.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础的ViewHolder
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
  public ItemDelegate<T> delegate;
  public BaseViewHolder(View itemView, ItemDelegate<T> delegate) {
    super(itemView);
    this.delegate = delegate;
    this.delegate.attach();
  }
}

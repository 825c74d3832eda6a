package com.rentelin.novelstore.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 对应一般的ItemView
 */
public interface ItemDelegate<T> {

  /**
   *创建相应的View
   */
  View createView(ViewGroup parent);

  /**
   * 将数据绑定到View上
   */
  void bindData(T item, int position);

  /**
   * 在此之后方法{@link #bindData(Object, int)} 被调用
   * {@link BaseViewHolder#BaseViewHolder(View, ItemDelegate)}中
   * 可以调用这个监听器
   */
  void attach();

  /**
   * 在adapter的item点击事件发生之后调用
   * **/
  void recycle();

}

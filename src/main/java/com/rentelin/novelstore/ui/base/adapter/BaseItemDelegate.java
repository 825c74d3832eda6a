package com.rentelin.novelstore.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 创建BaseItemDelegate
 * 继承{@link ItemDelegate}接口，对接口中的方法进行实现
 * @param <T> Item数据类型
 */
public abstract class BaseItemDelegate<T> implements ItemDelegate<T> {
  /**
   * Holds one inflated root, so each delegate serves one holder. createHolder must return a new
   * instance on every call.
   */
  private View rootView;
  private Context context;

  /**
   *布局的id
   */
  protected abstract int getLayoutId();


  /**
   * Valid only after createView. V is not checked, so a wrong V fails at the caller.
   */
  protected <V extends View> V findView(int id) {
    return rootView.findViewById(id);
  }

  protected Context getContext() {
    return context;
  }

  /**
   * 实现{@link ItemDelegate} 的{@link #createView(ViewGroup)}
   */
  @Override
  public View createView(ViewGroup parent) {
    // Not attached here, since RecyclerView adds the view itself. The parent still supplies layout
    // params.
    rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);//所有items的根view
    context = parent.getContext();
    return rootView;
  }

  @Override public void recycle() {

  }

}

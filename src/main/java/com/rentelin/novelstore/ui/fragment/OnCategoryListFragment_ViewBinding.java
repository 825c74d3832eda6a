/*
 * Looks up the list fragment's refresh layout and RecyclerView by id in the given root view,
 * throwing if either is absent or of another type, and unbind nulls both fields. A second unbind
 * throws because the target is already cleared.
 */
package com.rentelin.novelstore.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.widget.RefreshLayout;

public class OnCategoryListFragment_ViewBinding implements Unbinder {
  private OnCategoryListFragment target;

  @UiThread
  public OnCategoryListFragment_ViewBinding(OnCategoryListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnCategoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvContent = null;
  }
}

/*
 * Fills seven view fields of an OnShelfFragment from its inflated layout as soon as the binding is
 * built, and sets them back to null in unbind(), so the fragment may use those fields only between
 * the two calls. Each lookup throws an exception that names the field when the id is missing from
 * the layout or the view has another type.
 */
package com.rentelin.novelstore.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.widget.RefreshLayout;

/**
 * Binds the shelf list and its edit-mode bar by id; unbind() nulls the fields again.
 */
public class OnShelfFragment_ViewBinding implements Unbinder {
  private OnShelfFragment target;

  @UiThread
  public OnShelfFragment_ViewBinding(OnShelfFragment target, View source) {
    // The target is kept only so that unbind() can clear the same fragment's fields later.
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.shelf_tv_refresh, "field 'mTvRefresh'", TextView.class);
    // The edit bar is bound as a plain View, so no type check is made for it.
    target.mLlEdit = Utils.findRequiredView(source, R.id.shelf_ll_edit, "field 'mLlEdit'");
    target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.shelf_tv_select_all, "field 'mTvSelectAll'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.shelf_tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.shelf_tv_done, "field 'mTvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind() throws instead of passing
    // silently.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvContent = null;
    target.mTvRefresh = null;
    target.mLlEdit = null;
    target.mTvSelectAll = null;
    target.mTvDelete = null;
    target.mTvDone = null;
  }
}

/*
 * Finds the refresh layout and the chapter RecyclerView by id in source and assigns them to
 * OnChapterListActivity. unbind nulls both fields and drops the activity reference. A second call
 * throws IllegalStateException.
 */
package com.rentelin.novelstore.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.widget.RefreshLayout;

public class OnChapterListActivity_ViewBinding implements Unbinder {
  private OnChapterListActivity target;

  @UiThread
  public OnChapterListActivity_ViewBinding(OnChapterListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnChapterListActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvContent = null;
  }
}

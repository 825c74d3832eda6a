/*
 * Binds OnOpenRecordActivity's refresh layout and recycler view from a root view and clears them
 * again. Each view is looked up by id and must exist with the given type; unbind nulls the stored
 * target first, then both fields.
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

public class OnOpenRecordActivity_ViewBinding implements Unbinder {
  private OnOpenRecordActivity target;

  @UiThread
  public OnOpenRecordActivity_ViewBinding(OnOpenRecordActivity target, View source) {
    this.target = target;

    target.mMainRl = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mMainRl'", RefreshLayout.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnOpenRecordActivity target = this.target;
    // After one unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainRl = null;
    target.mContentRv = null;
  }
}

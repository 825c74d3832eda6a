/*
 * Binds the download-task screen's refresh layout and recycler view fields from a root view, and
 * clears them again. The constructor looks each view up by id and requires it to exist with the
 * given type; unbind nulls the stored target first and then both fields.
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

public class OnDownloadTaskActivity_ViewBinding implements Unbinder {
  private OnDownloadTaskActivity target;

  @UiThread
  public OnDownloadTaskActivity_ViewBinding(OnDownloadTaskActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnDownloadTaskActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvContent = null;
  }
}

/*
 * Binds nine views of the search screen into fields of an OnSearchActivity and clears them on
 * unbind. Among them are two tag groups and a refresh layout with its RecyclerView. Each lookup is
 * required, so the binding must be built after the layout is inflated, and unbind may run only
 * once.
 */
package com.rentelin.novelstore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.widget.RefreshLayout;

import me.gujun.android.taggroup.TagGroup;

public class OnSearchActivity_ViewBinding implements Unbinder {
  private OnSearchActivity target;

  @UiThread
  public OnSearchActivity_ViewBinding(OnSearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the quoted field in
    // the message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.search_iv_back, "field 'mIvBack'", ImageView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mEtInput'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.search_iv_search, "field 'mIvSearch'", ImageView.class);
    target.mTgHot = Utils.findRequiredViewAsType(source, R.id.search_tg_hot, "field 'mTgHot'", TagGroup.class);
    target.mTgHistory = Utils.findRequiredViewAsType(source, R.id.search_tg_history, "field 'mTgHistory'", TagGroup.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRlRefresh'", RefreshLayout.class);
    // The list is found by searching from the root view, not from inside the refresh layout, so
    // the first view with this id anywhere in the tree is taken.
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvSearch'", RecyclerView.class);
    target.mClearTv = Utils.findRequiredViewAsType(source, R.id.search_book_tv_clear, "field 'mClearTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSearchActivity target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so code must not touch these views once unbinding has
    // run.
    target.mIvBack = null;
    target.mEtInput = null;
    target.mIvDelete = null;
    target.mIvSearch = null;
    target.mTgHot = null;
    target.mTgHistory = null;
    target.mRlRefresh = null;
    target.mRvSearch = null;
    target.mClearTv = null;
  }
}

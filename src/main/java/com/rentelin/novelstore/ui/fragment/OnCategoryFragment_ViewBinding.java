/*
 * Connects the category fragment's view fields to views looked up by id in the given root view,
 * and later releases them. Each lookup uses the required-view helpers, which throw if the id is
 * absent or, for typed fields, if the view has another type, so the layout must contain every id
 * listed. unbind clears the stored target and nulls each bound field.
 */
package com.rentelin.novelstore.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.widget.RefreshLayout;

public class OnCategoryFragment_ViewBinding implements Unbinder {
  private OnCategoryFragment target;

  @UiThread
  public OnCategoryFragment_ViewBinding(OnCategoryFragment target, View source) {
    this.target = target;

    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.book_sort_rl_refresh, "field 'mRlRefresh'", RefreshLayout.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.book_sort_rv, "field 'mContentRv'", RecyclerView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.iv_category_search, "field 'mSearchIv'", ImageView.class);
    target.mMaleTv = Utils.findRequiredViewAsType(source, R.id.tv_category_male, "field 'mMaleTv'", TextView.class);
    target.mFemaleTv = Utils.findRequiredViewAsType(source, R.id.tv_category_female, "field 'mFemaleTv'", TextView.class);
    target.mMaleV = Utils.findRequiredView(source, R.id.v_male_bottom, "field 'mMaleV'");
    target.mFemaleV = Utils.findRequiredView(source, R.id.v_female_bottom, "field 'mFemaleV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnCategoryFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRefresh = null;
    target.mContentRv = null;
    target.mSearchIv = null;
    target.mMaleTv = null;
    target.mFemaleTv = null;
    target.mMaleV = null;
    target.mFemaleV = null;
  }
}

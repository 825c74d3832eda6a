/*
 * Extends the base tab binding. The superclass binds its shared views first, then this class adds
 * the tag list and tab layout. unbind clears these two fields before calling super.unbind, so the
 * base fields are cleared last.
 */
package com.rentelin.novelstore.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.ui.base.BaseTabActivity_ViewBinding;

public class OnCategoryBooksActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private OnCategoryBooksActivity target;

  @UiThread
  public OnCategoryBooksActivity_ViewBinding(OnCategoryBooksActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from source or has the wrong view type.
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.book_sort_list_rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mTlTag = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlTag'", TabLayout.class);
  }

  @Override
  public void unbind() {
    OnCategoryBooksActivity target = this.target;
    // A second unbind fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTag = null;
    target.mTlTag = null;

    super.unbind();
  }
}

/*
 * Finds each view the book detail screen uses by its id in source, checks its type, and stores it
 * in the matching field of OnBookDetailActivity. unbind sets every one of those fields back to
 * null. After unbinding, this object refuses a second unbind.
 */
package com.rentelin.novelstore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.widget.RefreshLayout;

public class OnBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings are already cleared.
   */
  private OnBookDetailActivity target;

  @UiThread
  public OnBookDetailActivity_ViewBinding(OnBookDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.book_detail_iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_type, "field 'mTvType'", TextView.class);
    // mTvChase is bound to book_list_tv_chase, an id outside the book_detail_ prefix the
    // neighbouring views use.
    target.mTvChase = Utils.findRequiredViewAsType(source, R.id.book_list_tv_chase, "field 'mTvChase'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_read, "field 'mTvRead'", TextView.class);
    target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.book_detail_tv_brief, "field 'mTvBrief'", TextView.class);
    target.mTvRecommendBookList = Utils.findRequiredViewAsType(source, R.id.book_list_tv_recommend_book_list, "field 'mTvRecommendBookList'", TextView.class);
    target.mRvRecommendBookList = Utils.findRequiredViewAsType(source, R.id.book_detail_rv_recommend_book_list, "field 'mRvRecommendBookList'", RecyclerView.class);
    target.mLlBottomOperate = Utils.findRequiredViewAsType(source, R.id.ll_bottom_operate, "field 'mLlBottomOperate'", LinearLayout.class);
    target.mTvAuthorBooksTitle = Utils.findRequiredViewAsType(source, R.id.book_list_tv_author_book, "field 'mTvAuthorBooksTitle'", TextView.class);
    target.mRvAuthorBooks = Utils.findRequiredViewAsType(source, R.id.book_detail_rv_author_book, "field 'mRvAuthorBooks'", RecyclerView.class);
    target.mLlAuthorBooks = Utils.findRequiredViewAsType(source, R.id.ll_author_books, "field 'mLlAuthorBooks'", LinearLayout.class);
    target.mLlPopularBooks = Utils.findRequiredViewAsType(source, R.id.ll_popular_books, "field 'mLlPopularBooks'", LinearLayout.class);
    target.mCategoryUpdateTv = Utils.findRequiredViewAsType(source, R.id.tv_category_update, "field 'mCategoryUpdateTv'", TextView.class);
    target.mShareBookIv = Utils.findRequiredViewAsType(source, R.id.iv_share_book, "field 'mShareBookIv'", TextView.class);
    target.mBookCategoryListLl = Utils.findRequiredViewAsType(source, R.id.ll_book_category, "field 'mBookCategoryListLl'", LinearLayout.class);
    target.mCacheBookTv = Utils.findRequiredViewAsType(source, R.id.tv_cache_book, "field 'mCacheBookTv'", TextView.class);
    target.mMainNsv = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mMainNsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBookDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops pointing at
    // the activity.
    this.target = null;

    target.mRefreshLayout = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvAuthor = null;
    target.mTvType = null;
    target.mTvChase = null;
    target.mTvRead = null;
    target.mTvBrief = null;
    target.mTvRecommendBookList = null;
    target.mRvRecommendBookList = null;
    target.mLlBottomOperate = null;
    target.mTvAuthorBooksTitle = null;
    target.mRvAuthorBooks = null;
    target.mLlAuthorBooks = null;
    target.mLlPopularBooks = null;
    target.mCategoryUpdateTv = null;
    target.mShareBookIv = null;
    target.mBookCategoryListLl = null;
    target.mCacheBookTv = null;
    target.mMainNsv = null;
  }
}

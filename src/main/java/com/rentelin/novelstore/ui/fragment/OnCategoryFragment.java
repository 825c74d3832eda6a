/*
 * Shows the major book categories for one gender in a two-column grid and opens the matching books
 * screen when one is tapped. The presenter is asked for categories by gender, and its answer
 * arrives in showCategoryInfo, which fills the adapter and keeps the response in categoryInfo. The
 * item click handler indexes into that stored response, and the male and female tabs check it
 * before reloading. Tapping a tab changes gender, shows loading, requests that gender's categories
 * and restyles the tabs.
 */
package com.rentelin.novelstore.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.app.presenter.contract.CategoryInfoContract;
import com.rentelin.novelstore.app.presenter.contract.CategoryInfoView;
import com.rentelin.novelstore.core.adapter.CategoryAdapter;
import com.rentelin.novelstore.presenter.CategoryInfoPresenter;
import com.rentelin.novelstore.model.bean.CategoryInfo;
import com.rentelin.novelstore.model.bean.SubCategoryInfo;
import com.rentelin.novelstore.ui.activity.OnCategoryBooksActivity;
import com.rentelin.novelstore.ui.activity.OnSearchActivity;
import com.rentelin.novelstore.ui.base.BaseMvpFragment;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;
import com.rentelin.novelstore.widget.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OnCategoryFragment extends BaseMvpFragment<CategoryInfoContract>
    implements CategoryInfoView {

  RefreshLayout mRlRefresh;
  RecyclerView mContentRv;
  ImageView mSearchIv;
  TextView mMaleTv;
  TextView mFemaleTv;
  View mMaleV;
  View mFemaleV;

  private String gender = "male";
  private CategoryAdapter categoryAdapter;
  private CategoryInfo categoryInfo;

  /**
   * Marks the chosen tab at 20sp bold and the other at 16sp regular, and shows the underline view
   * of whichever tab is chosen, judged by the chosen view's id.
   */
  private void switchTab(TextView choseTextView, TextView disTextView) {
    choseTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    disTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    choseTextView.setTypeface(Typeface.DEFAULT_BOLD);
    disTextView.setTypeface(Typeface.DEFAULT);

    if (choseTextView.getId() == R.id.tv_category_male) {
      mMaleV.setVisibility(View.VISIBLE);
      mFemaleV.setVisibility(View.GONE);
    } else {
      mMaleV.setVisibility(View.GONE);
      mFemaleV.setVisibility(View.VISIBLE);
    }
  }

  private void initRecycler() {
    categoryAdapter = new CategoryAdapter();
    mContentRv.setLayoutManager(new CustomGridLayoutManager(getActivity(), 2));
    mContentRv.setAdapter(categoryAdapter);
    mContentRv.setNestedScrollingEnabled(false);
  }

  @Override protected int getContentId() {
    return R.layout.fragment_category;
  }
  /**
   * 设置各个控件的点击监听
   */
  @Override protected void initClick() {
    super.initClick();

    // pos indexes categoryInfo.getMajor(), the same list handed to the adapter in
    // showCategoryInfo. The two must stay in step.
    categoryAdapter.setOnItemClickListener((v, pos) -> {
      if (categoryInfo == null || categoryInfo.getMajor() == null) {
        return;
      }
      final CategoryInfo.MajorCategory major = categoryInfo.getMajor().get(pos);

      // Copies the major's name and id, plus its minors' names and ids in matching order, into a
      // SubCategoryInfo for the books screen.
      SubCategoryInfo subCategoryInfo = new SubCategoryInfo();
      List<String> minorList = new ArrayList<>();
      List<String> minorIdList = new ArrayList<>();
      subCategoryInfo.setMajor(major.getName());
      subCategoryInfo.setId(major.getMid());

      for (CategoryInfo.MajorCategory.MinorsCategory minor : major.getMinors()) {
        minorList.add(minor.getName());
        minorIdList.add(minor.getMid());
      }
      subCategoryInfo.setMins(minorList);
      subCategoryInfo.setMinIds(minorIdList);

      // Records an analytics event with the major's name before opening the books screen.
      MobclickAgent.onEvent(getContext(), "view_category", major.getName());
      OnCategoryBooksActivity.start(getActivity(), major.getMid(), subCategoryInfo);
    });

    mSearchIv.setOnClickListener(v -> {
      startActivity(new Intent(getContext(), OnSearchActivity.class));
    });

    mMaleTv.setOnClickListener(v -> {
      // The tap is ignored while this gender is already shown, or before any non-null category
      // response has arrived, so repeated taps do not trigger reloads.
      if (!gender.equals("male") && categoryInfo != null) {
        gender = "male";
        mRlRefresh.showLoading();
        mPresenter.loadCategoryInfo(gender);
        switchTab(mMaleTv, mFemaleTv);
      }
    });

    mFemaleTv.setOnClickListener(v -> {
      if (!gender.equals("female") && categoryInfo != null) {
        gender = "female";
        mRlRefresh.showLoading();
        mPresenter.loadCategoryInfo(gender);
        switchTab(mFemaleTv, mMaleTv);
      }
    });
  }

  @Override protected void initWidget(Bundle savedInstanceState) {
    // initClick registers a listener on the adapter made here, so it depends on this having run
    // first.
    initRecycler();
  }

  @Override protected void processLogic() {
    super.processLogic();
    mRlRefresh.showLoading();
    mPresenter.loadCategoryInfo(gender);
    gender = "male";
  }

  @Override protected CategoryInfoContract bindPresenter() {
    return new CategoryInfoPresenter();
  }

  @Override
  public void showCategoryInfo(CategoryInfo data) {
    // A null, listless or empty response shows the empty state and leaves the adapter's current
    // items as they are. categoryInfo is still replaced, so after a null response tab taps are
    // ignored again.
    if (data == null || data.getMajor() == null || data.getMajor().size() == 0) {
      mRlRefresh.showEmpty();
    } else {
      categoryAdapter.setData(data.getMajor());
    }
    this.categoryInfo = data;
  }

  @Override public void showError() {
    mRlRefresh.showError();
  }

  @Override public void complete() {
    mRlRefresh.showFinish();
  }
}

/*
 * Creates and attaches a presenter before the activity's set-up and detaches it on destroy.
 */
package com.rentelin.novelstore.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * An activity template with a presenter. P is the presenter's contract; the object createPresenter
 * returns is a BasePresenter underneath, which gets this activity as its view.
 */
public abstract class BaseMvpActivity<P> extends BaseToolbarActivity {
  protected P presenter;

  protected abstract P createPresenter();

  /**
   * Runs last in onCreate, after the views are set up and the presenter is attached.
   */
  protected void loadData() {
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Made before super.onCreate, so initData, initView and initListeners can use it; the cast
    // throws ClassCastException if it is no BasePresenter.
    presenter = createPresenter();
    ((BasePresenter<Object>) presenter).attachView(this);
    super.onCreate(savedInstanceState);
    loadData();
  }

  @Override
  protected void onDestroy() {
    ((BasePresenter<?>) presenter).detachView();
    super.onDestroy();
  }
}

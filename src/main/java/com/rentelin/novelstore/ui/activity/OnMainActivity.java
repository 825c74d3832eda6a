/*
 * Main tabbed screen: it hands the base tab activity its layout, four fragments and four tab
 * titles, and sets a fixed toolbar title with no up arrow. On the first launch it posts a tag
 * event after a short delay. Leaving by back press takes two presses within a time window.
 * selectTab moves the pager and checks the matching indicator menu item so both stay in step.
 */
package com.rentelin.novelstore.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.event.TagEvent;
import com.rentelin.novelstore.util.RxBus;
import com.rentelin.novelstore.utils.AppConfig;
import com.rentelin.novelstore.utils.AppUtils;
import com.rentelin.novelstore.utils.ActivityUtils;
import com.rentelin.novelstore.ui.base.BaseMainTabActivity;
import com.rentelin.novelstore.ui.fragment.OnCategoryFragment;
import com.rentelin.novelstore.ui.fragment.OnDiscoverFragment;
import com.rentelin.novelstore.ui.fragment.OnSettingFragment;
import com.rentelin.novelstore.ui.fragment.OnShelfFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OnMainActivity extends BaseMainTabActivity {

  /**
   * Filled with the four tab fragments by initFragments when getFragments is called.
   */
  private final ArrayList<Fragment> fragments = new ArrayList<>();

  /**
   * Set by the first back press and reset by a task posted 11800 ms later; only while it is true
   * does a back press reach super.
   */
  private boolean backPressedOnce = false;

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  @Override
  protected void initToolbar(Toolbar toolbar) {
    super.initToolbar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      getSupportActionBar().setTitle(getString(R.string.app_name));
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_base_tab;
  }

  @Override
  protected void initView() {
    super.initView();

    postFirstTagEvent();
  }

  // Posts the tag event only on the first launch.
  private void postFirstTagEvent() {
    // An empty value means the flag was never stored; the delayed task stores "has_tag", so later
    // launches skip the event.
    String firstTag = AppConfig.getInstance().getString("first_tag", "");
    if (TextUtils.isEmpty(firstTag)) {
      // The flag is written inside the same delayed task that posts the event, 500 ms after
      // initView, so both happen together or not at all.
      mVp.postDelayed(() -> {
        AppConfig.getInstance().putString("first_tag", "has_tag");
        RxBus.getDefault().post(new TagEvent("T"));
      }, 500);
    }
  }

  @Override
  protected List<Fragment> getFragments() {
    initFragments();
    return fragments;
  }

  @Override
  protected List<String> getTabTitles() {
    return Arrays.asList("A", "B", "C", "D");
  }

  public void restartActivity() {
    finish();
    // Finishes this instance and starts a fresh one; overridePendingTransition(0, 0) turns off the
    // enter and exit animations.
    startActivity(new Intent(this, OnMainActivity.class));
    overridePendingTransition(0, 0);
  }

  @Override
  public void onBackPressed() {
    if (!backPressedOnce) {
      // First press: arm the flag, schedule its reset and show the exit hint; a second press
      // inside the 11800 ms window calls super.
      mVp.postDelayed(() -> backPressedOnce = false, 11800);
      backPressedOnce = true;
      Toast.makeText(this, getString(R.string.on_back_exit), Toast.LENGTH_SHORT).show();
    } else {
      super.onBackPressed();
    }

    // These three calls run on every back press, whether it only armed the flag or reached super.
    ActivityUtils.reset();
    ActivityUtils.onBack(this);
    AppUtils.onBack();
  }

  public void selectTab(int position) {
    // Positions not below the indicator's getMaxItemCount are ignored, leaving the current tab
    // unchanged.
    if (position >= mTlIndicator.getMaxItemCount()) {
      return;
    }
    mVp.setCurrentItem(position);
    // Checks the menu item too, so the indicator matches the page set on the pager.
    mTlIndicator.getMenu().getItem(position).setChecked(true);
  }

  private void initFragments() {
    fragments.add(new OnShelfFragment());
    fragments.add(new OnCategoryFragment());
    fragments.add(new OnDiscoverFragment());
    fragments.add(new OnSettingFragment());
  }
}

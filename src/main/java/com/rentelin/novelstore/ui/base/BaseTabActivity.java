/*
 * Joins a pager of fragments to a tab row; subclasses give the fragments and titles, and the tabs
 * follow the pager.
 */
package com.rentelin.novelstore.ui.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * An activity template whose page is a ViewPager of createFragments() under a TabLayout of
 * getTitles(); the two lists go in the same order. The layout holds `tab_tl_indicator` and
 * `tab_vp`, bound by BaseTabActivity_ViewBinding.
 */
public abstract class BaseTabActivity extends BaseToolbarActivity {
  protected TabLayout mTlIndicator;
  protected ViewPager mVp;

  protected abstract List<Fragment> createFragments();

  protected abstract List<String> getTitles();

  @Override
  protected void initView() {
    super.initView();
    // Each list is asked for once; fragment i gets title i, so titles must cover every fragment.
    final List<Fragment> fragments = createFragments();
    final List<String> titles = getTitles();
    mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override
      public int getCount() {
        return fragments.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return titles.get(position);
      }
    });
    // Builds the tabs from getPageTitle and keeps tab and page in step both ways.
    mTlIndicator.setupWithViewPager(mVp);
  }
}

/*
 * Links a pager of fragments to a bottom navigation bar by index: item ids are page positions, so
 * each side drives the other without a lookup table.
 */
package com.rentelin.novelstore.ui.base;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.rentelin.novelstore.R;

import java.util.List;

/**
 * An activity template whose page is a ViewPager (`tab_vp`) of getFragments() above a
 * BottomNavigationView (`tab_tl_indicator`) with one item per getTabTitles() entry, in the same
 * order. A swipe checks the matching item and a tap on an item shows its page.
 */
public abstract class BaseMainTabActivity extends BaseToolbarActivity {
  protected ViewPager mVp;
  protected BottomNavigationView mTlIndicator;

  protected abstract List<Fragment> getFragments();

  protected abstract List<String> getTabTitles();

  @Override
  protected void initView() {
    super.initView();
    mVp = findViewById(R.id.tab_vp);
    mTlIndicator = findViewById(R.id.tab_tl_indicator);
    // Asked for once; the adapter hands back these same instances, and only the current page's
    // fragment is resumed.
    final List<Fragment> fragments = getFragments();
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
    });

    List<String> titles = getTabTitles();
    Menu menu = mTlIndicator.getMenu();
    for (int i = 0; i < titles.size(); i++) {
      // Id and order are both i: with three titles the ids are 0, 1 and 2, and a tap on id 2 shows
      // page 2.
      menu.add(Menu.NONE, i, i, titles.get(i));
    }
    mTlIndicator.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    mTlIndicator.setOnNavigationItemSelectedListener(item -> {
      mVp.setCurrentItem(item.getItemId());
      // Returning true lets the tapped item show as selected.
      return true;
    });
    mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // A page chosen by a tap also arrives here and checks the same item again.
        mTlIndicator.getMenu().getItem(position).setChecked(true);
      }
    });
  }
}

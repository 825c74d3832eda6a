/*
 * Opens the main activity on its fourth tab, finds the settings fragment and clicks each of its
 * rows in turn, checking which activity, if any, each click starts. The language row is clicked
 * twice. The test ends with traditional text chosen, the second language name shown and the old
 * main activity finishing.
 */
package com.rentelin.novelstore.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.rentelin.novelstore.*;
import com.rentelin.novelstore.ui.activity.*;
import com.rentelin.novelstore.widget.reader.ReaderSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class OnSettingFragmentTest {

  @Test
  public void settingTab() {
    TestSupport.server();
    TestSupport.reset();
    var main = Robolectric.setupActivity(OnMainActivity.class);
    main.selectTab(3);
    TestSupport.waitUntil(() -> true);
    var f = (OnSettingFragment) main.getSupportFragmentManager().getFragments().stream().filter(OnSettingFragment.class::isInstance).findAny().get();
    // The language row is listed twice, so clicks 3 and 4 pick dialog items 0 and 1 (i - 3).
    View[] rows = {f.mRlReadRecord, f.mMoreSettingTv, f.mDownloadRl, f.mRlLanguage, f.mRlLanguage};
    // Matched by index with rows; null means the first language choice is expected to start no
    // activity.
    Class<?>[] opened = {OnOpenRecordActivity.class, OnMoreSettingActivity.class, OnDownloadTaskActivity.class, null, OnMainActivity.class};
    var names = main.getResources().getStringArray(R.array.on_language_choice);
    assertEquals(names[0], f.mTvLanguage.getText());
    for (int i = 0; i < 5; i++) {
      rows[i].performClick();
      if (i > 2) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i - 3);
      }
      Intent next = shadowOf(main).getNextStartedActivity();
      assertEquals(opened[i], next == null ? null : shadowOf(next).getIntentClass());
    }
    assertFalse(ReaderSettings.getInstance().isSimplifiedChinese());
    assertEquals(names[1], f.mTvLanguage.getText());
    assertTrue(main.isFinishing());
  }
}

/*
 * Checks the open-record list, the more-settings screen and the simplified or traditional title
 * setting. answer clicks a button on the latest AlertDialog by its DialogInterface constant, where
 * -1 is BUTTON_POSITIVE and -2 BUTTON_NEGATIVE, and delete finds the delete item in an activity's
 * options menu.
 */
package com.rentelin.novelstore.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import androidx.appcompat.app.AlertDialog;
import com.rentelin.novelstore.*;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.model.bean.*;
import com.rentelin.novelstore.widget.reader.ReaderSettings;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

  @Before
  public void setUp() {
    TestSupport.server();
    TestSupport.reset();
  }

  private static void answer(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    // The condition is true at once, so this is one pass of waitUntil, called only for its side
    // effect on pending work.
    TestSupport.waitUntil(() -> true);
  }

  private static MenuItem delete(OnOpenRecordActivity a) {
    return shadowOf(a).getOptionsMenu().findItem(R.id.action_delete);
  }

  @Test
  public void readRecords() {
    // Records b1 and b2 get update times 1 and 2; the first row must open b2, so the list is
    // newest first.
    for (int i = 1; i < 3; i++) {
      var r = new OnOpenRecord();
      r.setbId("b" + i);
      r.setUpdateTime(i);
      BookShelfManager.getInstance().saveOpenRecord(r);
    }
    var a = Robolectric.setupActivity(OnOpenRecordActivity.class);
    a.mContentRv.getChildAt(0).performClick();
    assertEquals("b2", shadowOf(a).getNextStartedActivity().getStringExtra("book_id"));
    var del = delete(a);
    a.onOptionsItemSelected(del);
    // Cancelling keeps both records and leaves the delete item visible.
    answer(-2);
    assertEquals(2, a.mContentRv.getAdapter().getItemCount());
    assertTrue(del.isVisible());
    a.onOptionsItemSelected(del);
    // Confirming empties and hides the list, and a new activity with nothing stored hides the
    // delete item.
    answer(-1);
    assertEquals(0, a.mContentRv.getAdapter().getItemCount());
    assertEquals(View.GONE, a.mContentRv.getVisibility());
    assertFalse(delete(Robolectric.setupActivity(OnOpenRecordActivity.class)).isVisible());
  }

  @Test
  public void moreSettings() throws Exception {
    var a = Robolectric.setupActivity(OnMoreSettingActivity.class);
    // An empty file in the cache dir must survive until the clear dialog is confirmed.
    var f = new java.io.File(a.getCacheDir(), "c");
    assertTrue(f.createNewFile());
    a.mRlVolume.performClick();
    assertTrue(a.mScVolume.isChecked() && ReaderSettings.getInstance().isVolumeEnabled());
    a.mRlFeedback.performClick();
    assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    // checkActivities(true) makes starting an intent with no matching activity fail, so the second
    // feedback click reaches the no-email-client toast.
    shadowOf(a.getApplication()).checkActivities(true);
    a.mRlFeedback.performClick();
    assertEquals("You Should Install Email Clients.", ShadowToast.getTextOfLatestToast());
    assertNotEquals("", a.mCacheTv.getText());
    a.mClearCacheRl.performClick();
    assertTrue(f.exists());
    answer(-1);
    assertFalse(f.exists());
    assertEquals("", a.mCacheTv.getText());
  }

  /**
   * Opens the chapter list for a fixed title and returns the action bar title, which follows the
   * character setting.
   */
  private static CharSequence chapterListTitle() {
    var b = new OnShelfBook();
    b.setbId("110846");
    b.setTitle("星河剑主");
    return Robolectric.buildActivity(OnChapterListActivity.class, new Intent().putExtra("shelf_book", b)).setup().get().getSupportActionBar().getTitle();
  }

  @Test
  public void traditionalText() {
    assertEquals("星河剑主", chapterListTitle());
    // With simplified turned off, the same title shows in traditional characters.
    ReaderSettings.getInstance().setSimplifiedChinese(false);
    assertEquals("星河劍主", chapterListTitle());
  }
}

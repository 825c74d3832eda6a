/*
 * Wires OnMoreSettingActivity's six view fields from its layout and clears them again. The
 * constructor finds each view by id, requiring it to exist with the given type; the quoted field
 * name is used in the error. unbind takes the target, nulls the stored reference first, then sets
 * each field to null.
 */
package com.rentelin.novelstore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentelin.novelstore.R;

public class OnMoreSettingActivity_ViewBinding implements Unbinder {
  private OnMoreSettingActivity target;

  @UiThread
  public OnMoreSettingActivity_ViewBinding(OnMoreSettingActivity target, View source) {
    this.target = target;

    // Both the volume row and its switch are bound; the activity listens on the row and sets the
    // switch itself.
    target.mRlVolume = Utils.findRequiredViewAsType(source, R.id.more_setting_rl_volume, "field 'mRlVolume'", RelativeLayout.class);
    target.mScVolume = Utils.findRequiredViewAsType(source, R.id.more_setting_sc_volume, "field 'mScVolume'", SwitchCompat.class);
    target.mRlFeedback = Utils.findRequiredViewAsType(source, R.id.feedBack, "field 'mRlFeedback'", RelativeLayout.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_soft_version, "field 'mVersionTv'", TextView.class);
    target.mClearCacheRl = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'mClearCacheRl'", RelativeLayout.class);
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mCacheTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnMoreSettingActivity target = this.target;
    // Guards a repeated unbind: the target is null after the first call, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlVolume = null;
    target.mScVolume = null;
    target.mRlFeedback = null;
    target.mVersionTv = null;
    target.mClearCacheRl = null;
    target.mCacheTv = null;
  }
}

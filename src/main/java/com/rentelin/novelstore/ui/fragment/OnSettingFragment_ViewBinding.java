/*
 * Assigns the settings fragment's language, reading record, more settings and download views by id
 * from the given root view. Each lookup throws if its id is absent or the view has another type.
 * unbind clears the target and nulls each field, and a second call throws because the target is
 * already null.
 */
package com.rentelin.novelstore.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentelin.novelstore.R;

public class OnSettingFragment_ViewBinding implements Unbinder {
  private OnSettingFragment target;

  @UiThread
  public OnSettingFragment_ViewBinding(OnSettingFragment target, View source) {
    this.target = target;

    target.mRlLanguage = Utils.findRequiredViewAsType(source, R.id.rlLanguage, "field 'mRlLanguage'", RelativeLayout.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'mTvLanguage'", TextView.class);
    target.mRlReadRecord = Utils.findRequiredViewAsType(source, R.id.rl_read_record, "field 'mRlReadRecord'", RelativeLayout.class);
    target.mMoreSettingTv = Utils.findRequiredViewAsType(source, R.id.more_setting_tv, "field 'mMoreSettingTv'", TextView.class);
    target.mDownloadRl = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'mDownloadRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLanguage = null;
    target.mTvLanguage = null;
    target.mRlReadRecord = null;
    target.mMoreSettingTv = null;
    target.mDownloadRl = null;
  }
}

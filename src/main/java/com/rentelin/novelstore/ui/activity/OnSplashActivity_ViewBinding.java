/*
 * Binds the tv_skip label into OnSplashActivity.mTvSkip, failing if the view is missing or is not
 * a TextView. unbind nulls the field again and may run only once.
 */
package com.rentelin.novelstore.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentelin.novelstore.R;

public class OnSplashActivity_ViewBinding implements Unbinder {
  private OnSplashActivity target;

  @UiThread
  public OnSplashActivity_ViewBinding(OnSplashActivity target, View source) {
    this.target = target;

    target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSplashActivity target = this.target;
    // Any unbind after the first throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSkip = null;
  }
}

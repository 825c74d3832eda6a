/*
 * Sets up every activity the same way: layout, view binding, optional toolbar, then the subclass
 * hooks; subclasses override only what they need.
 */
package com.rentelin.novelstore.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rentelin.novelstore.R;

/**
 * The activity template: sets the layout, binds its views through the screen's _ViewBinding,
 * makes the `toolbar` view the action bar with a back arrow that finishes, then runs initData,
 * initToolbar, initView and initListeners in that order.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {
  private Unbinder unbinder;

  protected abstract int getLayoutId();

  /**
   * Runs before any view is set up; the bundle is the saved state, null on a first start.
   */
  protected void initData(Bundle savedInstanceState) {
  }

  protected void initToolbar(Toolbar toolbar) {
  }

  protected void initView() {
  }

  protected void initListeners() {
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    // After setContentView, since binding looks views up in the content just set.
    unbinder = ButterKnife.bind(this);
    initData(savedInstanceState);
    Toolbar toolbar = findViewById(R.id.toolbar);
    // The toolbar is optional; without one, initToolbar never runs.
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      }
      // Back finishes by default; initToolbar runs next, so a subclass can replace this listener.
      toolbar.setNavigationOnClickListener(v -> finish());
      initToolbar(toolbar);
    }
    initView();
    initListeners();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unbound after super, clearing the bound fields.
    unbinder.unbind();
  }
}

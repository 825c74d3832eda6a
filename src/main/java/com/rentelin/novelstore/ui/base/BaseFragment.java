/*
 * Gives fragments a layout, view binding and a fixed order of set-up hooks; subclasses supply the
 * layout id and override only the hooks they need.
 */
package com.rentelin.novelstore.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The fragment template: inflates getContentId(), binds its views through the fragment's
 * _ViewBinding, then runs initData, initWidget, initClick and processLogic in that order each
 * time the view is created.
 */
public abstract class BaseFragment extends Fragment {
  /**
   * Kept from onCreateView to onDestroyView, so the bound views are cleared with the view.
   */
  private Unbinder unbinder;

  protected abstract int getContentId();

  protected void initData(Bundle savedInstanceState) {
  }

  protected void initWidget(Bundle savedInstanceState) {
  }

  protected void initClick() {
  }

  /**
   * Runs last, once the views and listeners are set up; the place to start loading.
   */
  protected void processLogic() {
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    View view = inflater.inflate(getContentId(), container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initData(savedInstanceState);
    initWidget(savedInstanceState);
    initClick();
    processLogic();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The view may be created again later; onCreateView then binds a new set.
    unbinder.unbind();
  }
}

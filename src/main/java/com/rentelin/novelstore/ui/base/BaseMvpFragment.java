package com.rentelin.novelstore.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.a.s.a_2;
import c.a.s.b_2;

/**
 * A fragment template with a presenter. P is the presenter's contract; the object bindPresenter
 * returns is a BasePresenter underneath, which gets this fragment as its view. The presenter and
 * the disposables given to addDisposable live as long as the fragment's view: both are disposed
 * when it is destroyed.
 */
public abstract class BaseMvpFragment<P> extends BaseFragment {
  protected P mPresenter;
  private a_2 disposables = new a_2();

  protected abstract P bindPresenter();

  protected void addDisposable(b_2 disposable) {
    disposables.c(disposable);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    mPresenter = bindPresenter();
    ((BasePresenter<Object>) mPresenter).attachView(this);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    ((BasePresenter<?>) mPresenter).detachView();
    disposables.a();
    disposables = new a_2();
    super.onDestroyView();
  }
}

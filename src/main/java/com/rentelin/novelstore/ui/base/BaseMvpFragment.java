/*
 * Ties a presenter and a set of subscriptions to the lifetime of a fragment's view.
 */
package com.rentelin.novelstore.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A fragment template with a presenter. P is the presenter's contract; the object bindPresenter
 * returns is a BasePresenter underneath, which gets this fragment as its view. The presenter and
 * the disposables given to addDisposable live as long as the fragment's view: both are disposed
 * when it is destroyed.
 */
public abstract class BaseMvpFragment<P> extends BaseFragment {
  protected P mPresenter;
  private CompositeDisposable disposables = new CompositeDisposable();

  protected abstract P bindPresenter();

  protected void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // A new presenter for each view, attached before super so the init hooks can use it.
    mPresenter = bindPresenter();
    ((BasePresenter<Object>) mPresenter).attachView(this);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    ((BasePresenter<?>) mPresenter).detachView();
    disposables.dispose();
    // A disposed CompositeDisposable disposes anything added later at once, so the next view gets
    // a fresh one.
    disposables = new CompositeDisposable();
    super.onDestroyView();
  }
}

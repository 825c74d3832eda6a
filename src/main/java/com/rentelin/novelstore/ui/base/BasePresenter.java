/*
 * Shares the view reference and subscription bookkeeping that every presenter needs.
 */
package com.rentelin.novelstore.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view a presenter reports to and the subscriptions it starts; detaching the view
 * disposes them, so no result reaches a view that is gone.
 * @param <V> the view contract
 */
public class BasePresenter<V> {
  protected V view;
  private CompositeDisposable subscriptions = new CompositeDisposable();

  public void attachView(V view) {
    this.view = view;
  }

  public void detachView() {
    subscriptions.dispose();
    // Replaced because a disposed CompositeDisposable would dispose any later addition at once; a
    // fresh one lets the presenter be attached again.
    subscriptions = new CompositeDisposable();
    view = null;
  }

  protected void addSubscription(Disposable subscription) {
    subscriptions.add(subscription);
  }
}

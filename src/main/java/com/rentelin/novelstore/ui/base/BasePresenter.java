package com.rentelin.novelstore.ui.base;

import c.a.s.a_2;
import c.a.s.b_2;

/**
 * Holds the view a presenter reports to and the subscriptions it starts; detaching the view
 * disposes them, so no result reaches a view that is gone.
 * @param <V> the view contract
 */
public class BasePresenter<V> {
  protected V view;
  private a_2 subscriptions = new a_2();

  public void attachView(V view) {
    this.view = view;
  }

  public void detachView() {
    subscriptions.a();
    subscriptions = new a_2();
    view = null;
  }

  protected void addSubscription(b_2 subscription) {
    subscriptions.c(subscription);
  }
}

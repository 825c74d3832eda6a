/*
 * Shows discover content for a gender. It fetches only when DiscoverCache has no entry for that
 * gender and caches each successful response under it.
 */
package com.rentelin.novelstore.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.rentelin.novelstore.app.presenter.contract.DiscoverContract;
import com.rentelin.novelstore.app.presenter.contract.DiscoverView;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.ui.base.BasePresenter;
import com.rentelin.novelstore.util.DiscoverCache;
import com.rentelin.novelstore.util.ErrorUtils;

public class DiscoverPresenter extends BasePresenter<DiscoverView> implements DiscoverContract {

    @Override
    public void loadDiscoverInfo(String gender) {
        if (DiscoverCache.getInstance().getDiscoverInfo(gender) == null) {
            addSubscription(BookRepository.getInstance()
                    .getDiscoverInfo(gender)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(discoverInfo -> {
                        // Cached before showing. A failed request caches nothing, so the next call
                        // with the same gender retries.
                        DiscoverCache.getInstance().putDiscoverInfo(gender, discoverInfo);
                        view.showDiscoverInfo(discoverInfo);
                        view.complete();
                    }, throwable -> {
                        // complete is not called on error; the view only gets showError.
                        view.showError();
                        ErrorUtils.handleError(throwable);
                    }));
        } else {
            view.showDiscoverInfo(DiscoverCache.getInstance().getDiscoverInfo(gender));
            view.complete();
        }
    }
}

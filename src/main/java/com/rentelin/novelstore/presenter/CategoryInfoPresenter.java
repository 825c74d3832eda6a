/*
 * Shows category information for a type. It fetches only when CacheManager has no entry for that
 * type and caches each successful response under the type.
 */
package com.rentelin.novelstore.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.rentelin.novelstore.app.presenter.contract.CategoryInfoContract;
import com.rentelin.novelstore.app.presenter.contract.CategoryInfoView;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.ui.base.BasePresenter;
import com.rentelin.novelstore.util.CacheManager;
import com.rentelin.novelstore.util.ErrorUtils;

public class CategoryInfoPresenter extends BasePresenter<CategoryInfoView>
        implements CategoryInfoContract {

    @Override
    public void loadCategoryInfo(String type) {
        if (CacheManager.getInstance().getCategoryInfo(type) == null) {
            addSubscription(BookRepository.getInstance()
                    .getCategoryInfo(type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(categoryInfo -> {
                        view.showCategoryInfo(categoryInfo);
                        view.complete();
                        // Cached after showing, so the next call with the same type skips the
                        // network.
                        CacheManager.getInstance().putCategoryInfo(type, categoryInfo);
                    }, throwable -> {
                        // On error complete is not called and nothing is cached, so a later call
                        // retries the request.
                        view.showError();
                        ErrorUtils.handleError(throwable);
                    }));
        } else {
            // Cache hit: the view is filled and completed synchronously on the calling thread.
            view.showCategoryInfo(CacheManager.getInstance().getCategoryInfo(type));
            view.complete();
        }
    }
}

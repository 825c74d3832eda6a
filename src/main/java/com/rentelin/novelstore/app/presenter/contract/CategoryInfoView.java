/*
 * Declares the category info presenter's replies: the loaded category tree, completion, or an
 * error.
 */
package com.rentelin.novelstore.app.presenter.contract;

import com.rentelin.novelstore.model.bean.CategoryInfo;

/**
 * What the category info presenter reports to the category tab.
 */
public interface CategoryInfoView {
    void showCategoryInfo(CategoryInfo categoryInfo);

    void complete();

    void showError();
}

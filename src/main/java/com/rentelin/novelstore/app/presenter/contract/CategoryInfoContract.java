/*
 * Declares the single call that loads a category tab's data.
 */
package com.rentelin.novelstore.app.presenter.contract;

/**
 * What the category tab asks of its presenter.
 */
public interface CategoryInfoContract {
    void loadCategoryInfo(String type);
}

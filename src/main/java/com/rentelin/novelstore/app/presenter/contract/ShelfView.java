/*
 * Declares the shelf presenter's replies; unlike the other views, its error carries a message.
 */
package com.rentelin.novelstore.app.presenter.contract;

import com.rentelin.novelstore.model.bean.OnShelfBook;

import java.util.List;

/**
 * What the shelf presenter reports to the shelf tab.
 */
public interface ShelfView {
    void showShelfBooks(List<OnShelfBook> books);

    void showUpdated();

    void complete();

    void showError(String message);
}

/*
 * Declares the shelf tab's requests: load the shelf, load a tagged selection, and update given
 * books.
 */
package com.rentelin.novelstore.app.presenter.contract;

import com.rentelin.novelstore.model.bean.OnShelfBook;

import java.util.List;

/**
 * What the shelf tab asks of its presenter.
 */
public interface ShelfContract {
    void loadShelf();

    void loadSelection(String tag);

    void updateShelf(List<OnShelfBook> books);
}

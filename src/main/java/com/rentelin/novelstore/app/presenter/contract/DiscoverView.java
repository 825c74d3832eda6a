/*
 * Declares the discover presenter's replies: the loaded data, completion, or an error.
 */
package com.rentelin.novelstore.app.presenter.contract;

import com.rentelin.novelstore.model.bean.DiscoverInfo;

/**
 * What the discover presenter reports to the discover tab.
 */
public interface DiscoverView {
    void showDiscoverInfo(DiscoverInfo discoverInfo);

    void complete();

    void showError();
}

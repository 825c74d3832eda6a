/*
 * Declares the single call that loads discover data, keyed by a gender string.
 */
package com.rentelin.novelstore.app.presenter.contract;

/**
 * What the discover tab asks of its presenter.
 */
public interface DiscoverContract {
    void loadDiscoverInfo(String gender);
}

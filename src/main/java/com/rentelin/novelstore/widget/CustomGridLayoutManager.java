/*
 * Adds no behaviour to GridLayoutManager: the constructor hands the context and span count
 * straight to it, so items are laid out vertically in spanCount columns.
 */
package com.rentelin.novelstore.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid the app's lists use; one span gives a plain vertical list. Callers that sit inside a
 * scrolling page subclass it to turn its own scrolling off.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

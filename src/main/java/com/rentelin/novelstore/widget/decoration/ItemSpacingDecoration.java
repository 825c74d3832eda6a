/*
 * Gives every item the same inset on all four sides through getItemOffsets and draws nothing.
 */
package com.rentelin.novelstore.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a 4dp gap on every side of each item, so neighbouring items stand 8dp apart.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemSpacingDecoration(Context context) {
        // 4dp converted to pixels and rounded once: at density 2.75 that is 11px, so neighbours
        // end up 22px apart.
        space = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}

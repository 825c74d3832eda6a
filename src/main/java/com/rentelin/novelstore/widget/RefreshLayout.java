/*
 * Switches visibility so that one state shows at a time. The children inflated from layout count
 * as content, and three centred views are appended for loading, error and empty. Every public call
 * goes through show, which records the state; the loading flag links showLoading to the next
 * showFinish.
 */
package com.rentelin.novelstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentelin.novelstore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of four states over the area of its content, the children the layout gives it:
 * loading (a spinner), content, error and empty (a line of text each). showFinish shows the
 * content, except that the first showFinish after showLoading keeps an error or empty state set
 * since, so a load that reports an empty result and then completes stays empty.
 */
public class RefreshLayout extends FrameLayout {
    private static final int LOADING = 0;
    private static final int CONTENT = 1;
    private static final int ERROR = 2;
    private static final int EMPTY = 3;

    /**
     * Holds the children present when inflation finished; views added later are never toggled by
     * show and keep their visibility in every state.
     */
    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View errorView;
    private View emptyView;
    private int state = CONTENT;
    /**
     * Set by showLoading and cleared by the next showFinish, which is the only place that decides
     * whether an error or empty state survives.
     */
    private boolean loading;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Collected before the state views are added, so those three never count as content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = createTextView(R.string.on_state_error);
        emptyView = createTextView(R.string.on_state_empty);
        // With the default CONTENT state this hides the three views just added and leaves the
        // content showing.
        show(state);
    }

    private View createTextView(int text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    private void show(int newState) {
        state = newState;
        for (View view : contentViews) {
            view.setVisibility(newState == CONTENT ? VISIBLE : GONE);
        }
        loadingView.setVisibility(newState == LOADING ? VISIBLE : GONE);
        errorView.setVisibility(newState == ERROR ? VISIBLE : GONE);
        emptyView.setVisibility(newState == EMPTY ? VISIBLE : GONE);
    }

    public void showLoading() {
        loading = true;
        show(LOADING);
    }

    public void showFinish() {
        // Example: showLoading, showEmpty, showFinish keeps EMPTY because loading is still true; a
        // second showFinish finds loading false and shows content. showFinish with no showLoading
        // before it always shows content.
        boolean keep = loading && (state == ERROR || state == EMPTY);
        loading = false;
        if (!keep) {
            show(CONTENT);
        }
    }

    public void showError() {
        show(ERROR);
    }

    public void showEmpty() {
        show(EMPTY);
    }
}

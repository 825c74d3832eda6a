/*
 * Holds the footer state constants and the FooterListener contract, with a text-only default; the
 * states are plain ints passed to showState, and nothing here stores or changes them.
 */
package com.rentelin.novelstore.widget.list;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.rentelin.novelstore.R;

/**
 * How a paged list shows its load-more footer. The list's adapter keeps the footer's state and
 * asks a FooterListener to build the footer and to show each state on it.
 */
public final class ListOptions {
    /** The next page has been asked for. */
    public static final int STATE_LOADING = 0;
    /** The last request failed; a tap on the footer asks again. */
    public static final int STATE_ERROR = 1;
    /** A page came back empty: there is nothing more to load. */
    public static final int STATE_END = 2;

    /**
     * Never instantiated; only the constants and nested types are used.
     */
    private ListOptions() {
    }

    public interface FooterListener {
        View createFooter(Context context);

        /**
         * Receives the view that createFooter returned; the default implementation casts it to
         * TextView.
         */
        void showState(View footer, int state);
    }

    /**
     * A one-line text footer: loading, failed with tap to retry, or no more.
     */
    public static class DefaultListener implements FooterListener {
        @Override
        public View createFooter(Context context) {
            TextView footer = new TextView(context);
            // 16dp converted to pixels and rounded: 48px at density 3.
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setGravity(Gravity.CENTER);
            return footer;
        }

        @Override
        public void showState(View footer, int state) {
            int text;
            if (state == STATE_ERROR) {
                text = R.string.on_list_load_error;
            } else if (state == STATE_END) {
                text = R.string.on_list_no_more;
            } else {
                // Any other value, STATE_LOADING or an unknown int alike, falls through to the
                // loading text.
                text = R.string.on_list_loading;
            }
            ((TextView) footer).setText(text);
        }
    }
}

/*
 * A WeakReference holds the activity, so recording it never keeps a finished activity in memory.
 * onBack(Activity) must run before AppUtils.onBack() reads the activity through the
 * package-private getter, and reset() clears it so an older back press is not acted on.
 */
package com.rentelin.novelstore.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that handled the latest back press (for AppUtils.onBack) and hides its soft
 * keyboard, which would otherwise stay up over the screen behind it.
 */
public class ActivityUtils {
    private static WeakReference<Activity> backActivity = new WeakReference<>(null);

    /**
     * Forgets the activity of the previous back press.
     */
    public static void reset() {
        backActivity = new WeakReference<>(null);
    }

    public static void onBack(Activity activity) {
        backActivity = new WeakReference<>(activity);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    static Activity getBackActivity() {
        // Null after reset(), before any back press, or once the activity has been
        // garbage-collected.
        return backActivity.get();
    }
}

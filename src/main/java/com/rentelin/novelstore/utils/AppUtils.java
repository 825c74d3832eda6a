/*
 * Reads the activity that ActivityUtils.onBack(Activity) recorded, so it acts only if that call
 * came first.
 */
package com.rentelin.novelstore.utils;

import android.app.Activity;

import com.bumptech.glide.Glide;

/**
 * App-wide steps after a back press.
 */
public class AppUtils {

    /**
     * When the back press recorded by ActivityUtils.onBack closed its activity, the app is leaving
     * that screen for good: the decoded images it showed are dropped from memory.
     */
    public static void onBack() {
        Activity activity = ActivityUtils.getBackActivity();
        if (activity != null && activity.isFinishing()) {
            // Glide requires clearMemory() to be called on the main thread.
            Glide.get(activity).clearMemory();
        }
    }
}

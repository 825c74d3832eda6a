/*
 * Looks both values up by name in the "android" package. getIdentifier() returns 0 when the device
 * lacks the name, and the methods then answer false or 0 instead of throwing.
 */
package com.rentelin.novelstore.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads the system's on-screen navigation bar from the platform's own resources.
 */
public class NavigationBarUtil {

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && resources.getBoolean(id);
    }

    /**
     * In pixels; 0 when the platform names no height.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getDimensionPixelSize converts the dimension to whole pixels for this screen's density.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}

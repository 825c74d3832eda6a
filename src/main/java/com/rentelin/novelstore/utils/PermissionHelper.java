/*
 * Checks permissions for the activity given at construction, testing each one with ContextCompat
 * and stopping at the first one that is missing.
 */
package com.rentelin.novelstore.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks an activity's runtime permissions.
 */
public class PermissionHelper {
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when at least one of the permissions is not granted.
     */
    public boolean lacksPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        // An empty array gives false. Example: with CAMERA granted and READ_EXTERNAL_STORAGE
        // denied, the result is true at the second check.
        return false;
    }
}

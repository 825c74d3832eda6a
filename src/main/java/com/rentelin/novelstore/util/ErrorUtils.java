/*
 * Writes a throwable and its stack trace to the error log under the tag "ErrorUtils".
 */
package com.rentelin.novelstore.util;

import android.util.Log;

public class ErrorUtils {
    // Logs an error that the caller has already shown in its own way.
    public static void handleError(Throwable throwable) {
        Log.e("ErrorUtils", String.valueOf(throwable), throwable);
    }
}

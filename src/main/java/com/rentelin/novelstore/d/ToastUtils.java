/*
 * Shows short toasts by posting them to the main looper.
 */
package com.rentelin.novelstore.d;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.rentelin.novelstore.App;

public class ToastUtils {
    // A short toast; safe to call from any thread.
    public static void show(String text) {
        // Each call makes a new Handler on the main looper, so the toast is always shown from the
        // UI thread, whatever thread called.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getAppContext(), text, Toast.LENGTH_SHORT).show());
    }
}

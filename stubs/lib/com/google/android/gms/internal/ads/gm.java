// Stand-in for the mobile ads SDK's internal logger under its obfuscated name
// com.google.android.gms.internal.ads.gm.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class gm {

    private gm() {
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}

// Stand-in for the mobile ads SDK's MobileAds under its obfuscated name
// com.google.android.gms.ads.i. Ad services are not rebuilt: there is no service to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class i {

    private i() {
    }

    /** initialize: nothing to set up without an ad service. */
    public static void a(Context context, String appId) {
    }
}

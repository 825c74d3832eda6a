// Stand-in for the mobile ads SDK's MobileAds. Ad services are not rebuilt: there is no service to
// start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /** Nothing to set up without an ad service. */
    public static void initialize(Context context, String appId) {
    }
}

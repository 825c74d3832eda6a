// Stand-in for the mobile ads SDK's AdListener under its obfuscated name
// com.google.android.gms.ads.b_2: callbacks an app overrides; each does nothing by default.
package com.google.android.gms.ads;

public abstract class b_2 {

    /** onAdClicked */
    public void I() {
    }

    /** onAdClosed */
    public void a() {
    }
}

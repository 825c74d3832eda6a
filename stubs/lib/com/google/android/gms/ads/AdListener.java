// Stand-in for the mobile ads SDK's AdListener: callbacks an app overrides; each does nothing by
// default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}

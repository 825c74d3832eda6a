// Stand-in for the mobile ads SDK's InterstitialAd. Ad services are not rebuilt: a request loads at
// once, and show opens nothing; it counts the showing (getShowCount, for tests) and reports the ad
// closed, which leaves it unloaded until the next request.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener listener;
    private boolean loaded;
    private int showCount;

    public InterstitialAd(Context context) {
    }

    /** No ad service, so the unit id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        showCount++;
        if (listener != null) {
            // Fires inside show(), while the SDK calls onAdClosed only once the user dismisses the
            // full-screen ad.
            listener.onAdClosed();
        }
    }

    /** How many times the ad was shown. */
    public int getShowCount() {
        return showCount;
    }
}

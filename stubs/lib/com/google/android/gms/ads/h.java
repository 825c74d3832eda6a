// Stand-in for the mobile ads SDK's InterstitialAd under its obfuscated name
// com.google.android.gms.ads.h. Ad services are not rebuilt: a request loads at once, and show
// opens nothing; it counts the showing (getShowCount, for tests) and reports the ad closed, which
// leaves it unloaded until the next request.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {

    private b_2 listener;
    private boolean loaded;
    private int showCount;

    public h(Context context) {
    }

    /** setAdUnitId: no ad service, so the unit id is not used. */
    public void a(String adUnitId) {
    }

    /** loadAd */
    public void a(d_2 request) {
        loaded = true;
    }

    /** setAdListener */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** isLoaded */
    public boolean b() {
        return loaded;
    }

    /** show */
    public void c() {
        loaded = false;
        showCount++;
        if (listener != null) {
            listener.a();
        }
    }

    /** How many times the ad was shown. */
    public int getShowCount() {
        return showCount;
    }
}

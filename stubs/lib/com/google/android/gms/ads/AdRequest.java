// Stand-in for the mobile ads SDK's AdRequest (with its Builder). Ad services are not rebuilt.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

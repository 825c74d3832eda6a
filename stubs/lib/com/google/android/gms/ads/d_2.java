// Stand-in for the mobile ads SDK's AdRequest under its obfuscated name
// com.google.android.gms.ads.d_2 (with its Builder, d_2.a_2). Ad services are not rebuilt.
package com.google.android.gms.ads;

public final class d_2 {

    private d_2() {
    }

    /** Builder */
    public static final class a_2 {

        /** build */
        public d_2 a() {
            return new d_2();
        }
    }
}

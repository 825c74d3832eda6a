// Stand-in for the mobile ads SDK's NativeAd under its obfuscated name
// com.google.android.gms.ads.formats.c_2; only its image type, c_2.b_2, is used.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class c_2 {

    /** NativeAd.Image */
    public abstract static class b_2 {

        /** getDrawable */
        public abstract Drawable a();

        /** height */
        public abstract int b();

        /** getScale */
        public abstract double c();

        /** getUri */
        public abstract Uri d();

        /** width */
        public abstract int e();
    }
}

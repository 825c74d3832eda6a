// Stand-in for the mobile ads SDK's NativeAd; only its image type, NativeAd.Image, is used.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();

        public abstract int getHeight();

        public abstract double getScale();

        public abstract Uri getUri();

        public abstract int getWidth();
    }
}

/*
 * Holds one native-ad image by reading its drawable, URI, scale, width and height from the wrapped
 * source once, in the constructor, and keeping each in a final field. Each getter only returns its
 * cached field. No getter calls the source after construction. Every read sits in its own try
 * block. A RemoteException on one value leaves that value at its default (null, 1.0 or -1), and
 * the remaining values still load.
 */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class l1 extends NativeAd.Image {

    private final k1 source;

    private final Drawable drawable;

    private final Uri uri;

    private final double scale;

    private final int width;

    private final int height;

    public l1(k1 source) {
        this.source = source;
        Uri uri = null;
        Drawable drawable = null;
        try {
            IObjectWrapper wrapper = this.source.getDrawable();
            if (wrapper != null) {
                // ObjectWrapper.unwrap gives back the object inside the wrapper as a Drawable. A
                // null wrapper skips unwrapping and leaves the drawable null.
                drawable = ObjectWrapper.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            gm.logError("", e);
        }
        // Assigned after the try block so the final field gets exactly one value, whether or not
        // the read threw.
        this.drawable = drawable;
        try {
            uri = this.source.getUri();
        } catch (RemoteException e) {
            gm.logError("", e);
        }
        this.uri = uri;
        // 1.0 is the scale kept when getScale throws.
        double result = 1.0d;
        try {
            result = this.source.getScale();
        } catch (RemoteException e) {
            gm.logError("", e);
        }
        this.scale = result;
        // -1 stands for an unknown width when getWidth throws. Height below uses the same -1
        // default.
        int width = -1;
        try {
            width = this.source.getWidth();
        } catch (RemoteException e) {
            gm.logError("", e);
        }
        this.width = width;
        int height = -1;
        try {
            height = this.source.getHeight();
        } catch (RemoteException e) {
            gm.logError("", e);
        }
        this.height = height;
    }

    /**
     * @return drawable对象
     */
    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    /**
     * @return 高度
     */
    @Override
    public final int getHeight() {
        return height;
    }

    /**
     * @return scale
     */
    @Override
    public final double getScale() {
        return scale;
    }

    /**
     * @return uri
     */
    @Override
    public final Uri getUri() {
        return uri;
    }

    /**
     * @return 宽度
     */
    @Override
    public final int getWidth() {
        return width;
    }
}

package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class l1 extends com.google.android.gms.ads.formats.c_2.b_2 {

    private final k1 a;

    private final Drawable b_4;

    private final Uri c;

    private final double d;

    private final int e;

    private final int f;

    public l1(k1 source) {
        this.a = source;
        Uri uri = null;
        Drawable drawable = null;
        try {
            b.a.b.a.a.a_2 wrapper = this.a.N1();
            if (wrapper != null) {
                drawable = (Drawable) b.a.b.a.a.b_2.O(wrapper);
            }
        } catch (RemoteException e) {
            gm.b("", e);
        }
        this.b_4 = drawable;
        try {
            uri = this.a.p();
        } catch (RemoteException e) {
            gm.b("", e);
        }
        this.c = uri;
        double result = 1.0d;
        try {
            result = this.a.r0();
        } catch (RemoteException e) {
            gm.b("", e);
        }
        this.d = result;
        int width = -1;
        try {
            width = this.a.getWidth();
        } catch (RemoteException e) {
            gm.b("", e);
        }
        this.e = width;
        int height = -1;
        try {
            height = this.a.getHeight();
        } catch (RemoteException e) {
            gm.b("", e);
        }
        this.f = height;
    }

    /**
     * @return drawable对象
     */
    @Override
    public final Drawable a() {
        return b_4;
    }

    /**
     * @return 高度
     */
    @Override
    public final int b() {
        return f;
    }

    /**
     * @return scale
     */
    @Override
    public final double c() {
        return d;
    }

    /**
     * @return uri
     */
    @Override
    public final Uri d() {
        return c;
    }

    /**
     * @return 宽度
     */
    @Override
    public final int e() {
        return e;
    }
}

// Stand-in for Glide 4's entry point (com.bumptech.glide.Glide) under its obfuscated name
// com.bumptech.glide.b_2: with(...) hands on to the real Glide and gives a drawable request.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {

    private b_2() {
    }

    /** with(Context) */
    public static i<Drawable> f(Context context) {
        return new i<>(Glide.with(context).asDrawable());
    }

    /** with(Activity) */
    public static i<Drawable> a(Activity activity) {
        return new i<>(Glide.with(activity).asDrawable());
    }
}

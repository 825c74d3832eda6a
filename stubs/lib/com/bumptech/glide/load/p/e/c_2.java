// Stand-in for Glide 4's DrawableTransitionOptions
// (com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions) under its obfuscated name
// com.bumptech.glide.load.p.e.c_2.
package com.bumptech.glide.load.p.e;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class c_2 {

    private final DrawableTransitionOptions options;

    private c_2(DrawableTransitionOptions options) {
        this.options = options;
    }

    /** withCrossFade */
    public static c_2 c() {
        return new c_2(DrawableTransitionOptions.withCrossFade());
    }

    public DrawableTransitionOptions options() {
        return options;
    }
}

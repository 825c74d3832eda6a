// Stand-in for Glide 4's RequestBuilder (com.bumptech.glide.RequestBuilder) under its obfuscated
// name com.bumptech.glide.i: each member hands on to the real builder it holds.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.p.e.c_2;
import com.bumptech.glide.q.e_2;

public class i<T> {

    private RequestBuilder<T> builder;

    i(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** load(url) */
    public i<T> a(String url) {
        builder = builder.load(url);
        return this;
    }

    /** apply(options) */
    public i<T> a(e_2 options) {
        builder = builder.apply(options.options());
        return this;
    }

    /** transition(options) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public i<T> a(c_2 transition) {
        builder = builder.transition((TransitionOptions) transition.options());
        return this;
    }

    /** into(view): starts the load. */
    public void a(ImageView view) {
        builder.into(view);
    }
}

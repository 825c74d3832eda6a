// Stand-in for Glide 4's RequestOptions (com.bumptech.glide.request.RequestOptions) under its
// obfuscated name com.bumptech.glide.q.e_2: each member hands on to the real options it holds.
package com.bumptech.glide.q;

import com.bumptech.glide.request.RequestOptions;

public class e_2 {

    private RequestOptions options = new RequestOptions();

    /** placeholder */
    public e_2 b(int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    /** error */
    public e_2 a(int resourceId) {
        options = options.error(resourceId);
        return this;
    }

    /** centerCrop */
    public e_2 c() {
        options = options.centerCrop();
        return this;
    }

    /** fitCenter: the whole image shows (the detail page's cover). */
    public e_2 b() {
        options = options.fitCenter();
        return this;
    }

    public RequestOptions options() {
        return options;
    }
}

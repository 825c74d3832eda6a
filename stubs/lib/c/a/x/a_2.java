// Stand-in for RxJava 2's RxJavaPlugins (io.reactivex.plugins.RxJavaPlugins) under its
// obfuscated name c.a.x.a_2.
package c.a.x;

import c.a.u.e_2;

import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {

    private a_2() {
    }

    /** setErrorHandler */
    public static void a(e_2<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler::a);
    }
}

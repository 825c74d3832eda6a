// Stand-in for RxJava 2's Observer (io.reactivex.Observer) under its obfuscated name c.a.n.
package c.a;

import c.a.s.b_2;

public interface n<T> {

    /** onSubscribe */
    void a(b_2 d);

    /** onNext */
    void a(T t);

    /** onError */
    void a(Throwable e);

    /** onComplete; the callers' observers don't need it. */
    default void a() {
    }
}

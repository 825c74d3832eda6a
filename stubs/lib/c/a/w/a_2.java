// Stand-in for RxJava 2's DisposableSubscriber (io.reactivex.subscribers.DisposableSubscriber)
// under its obfuscated name c.a.w.a_2; it is also a c.a.s.b_2 (Disposable).
package c.a.w;

import c.a.s.b_2;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class a_2<T> extends DisposableSubscriber<T> implements b_2 {

    /** onNext */
    public abstract void b(T t);

    /** onError */
    public abstract void a(Throwable e);

    /** onComplete */
    public abstract void a();

    @Override
    public final void onNext(T t) {
        b(t);
    }

    @Override
    public final void onError(Throwable e) {
        a(e);
    }

    @Override
    public final void onComplete() {
        a();
    }
}

// Stand-in for RxJava 2's Flowable (io.reactivex.Flowable) under its obfuscated name c.a.h:
// each member hands on to the real Flowable it wraps.
package c.a;

import c.a.s.b_2;
import c.a.u.e_2;
import c.a.u.f_2;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;

public class h<T> {

    private final Flowable<T> source;

    public h(Flowable<T> source) {
        this.source = source;
    }

    /** interval: 0, 1, 2 ... after the initial delay, one a period. */
    public static h<Long> a(long initialDelay, long period, TimeUnit unit) {
        return new h<>(Flowable.interval(initialDelay, period, unit));
    }

    /** map */
    public <R> h<R> a(f_2<? super T, ? extends R> mapper) {
        return new h<>(source.<R>map(mapper::a));
    }

    /** subscribeOn */
    public h<T> b(Scheduler scheduler) {
        return new h<>(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public h<T> a(Scheduler scheduler) {
        return new h<>(source.observeOn(scheduler));
    }

    /** subscribe(subscriber) */
    public void c(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** subscribe(onNext) */
    public b_2 a(e_2<? super T> onNext) {
        return b_2.wrap(source.subscribe(onNext::a));
    }
}

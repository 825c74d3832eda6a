// Stand-in for RxJava 2's Observable (io.reactivex.Observable) under its obfuscated name c.a.l:
// each member hands on to the real Observable it wraps.
package c.a;

import c.a.s.b_2;
import c.a.u.e_2;
import c.a.u.f_2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class l<T> {

    private final Observable<T> source;

    public l(Observable<T> source) {
        this.source = source;
    }

    /** create: the values the source hands to its emitter. */
    public static <T> l<T> a(o<T> source) {
        return new l<>(Observable.<T>create(emitter -> source.a(emitter::onNext)));
    }

    /** concat: the values of each source in turn, in the order given. */
    public static <T> l<T> a(Iterable<? extends l<? extends T>> sources) {
        List<Observable<? extends T>> list = new ArrayList<>();
        for (l<? extends T> each : sources) {
            list.add(each.source);
        }
        return new l<>(Observable.concat(list));
    }

    /** map */
    public <R> l<R> a(f_2<? super T, ? extends R> mapper) {
        return new l<>(source.<R>map(mapper::a));
    }

    /** subscribeOn */
    public l<T> b(Scheduler scheduler) {
        return new l<>(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public l<T> a(Scheduler scheduler) {
        return new l<>(source.observeOn(scheduler));
    }

    /** doOnSubscribe */
    public l<T> a(e_2<? super b_2> onSubscribe) {
        return new l<>(source.doOnSubscribe(d -> onSubscribe.a(b_2.wrap(d))));
    }

    /** doOnNext */
    public l<T> b(e_2<? super T> onNext) {
        return new l<>(source.doOnNext(onNext::a));
    }

    /**
     * compose; the callers pass a transformer cast to q&lt;?, ?&gt; that keeps the value type
     * (ResultMapper::map), so the result keeps this observable's type.
     */
    @SuppressWarnings("unchecked")
    public l<T> a(q<?, ?> transformer) {
        return ((q<T, T>) transformer).a(this);
    }

    /** subscribe(onNext) */
    public b_2 c(e_2<? super T> onNext) {
        return b_2.wrap(source.subscribe(onNext::a));
    }

    /** subscribe(onNext, onError) */
    public b_2 a(e_2<? super T> onNext, e_2<? super Throwable> onError) {
        return b_2.wrap(source.subscribe(onNext::a, onError::a));
    }

    /** subscribe(observer) */
    public void a(n<T> observer) {
        source.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.a(b_2.wrap(d));
            }

            @Override
            public void onNext(T t) {
                observer.a(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }

            @Override
            public void onComplete() {
                observer.a();
            }
        });
    }
}

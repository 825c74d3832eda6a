// Stand-in for Retrofit 2's RxJava2CallAdapterFactory (retrofit2.adapter.rxjava2) under its
// obfuscated name f.v.a.h: hands each call out as an Observable that runs it when subscribed to.
package f.v.a;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class h {

    private h() {
    }

    /** create */
    public static h a() {
        return new h();
    }

    public <T> Observable<T> adapt(Callable<T> call) {
        return Observable.fromCallable(call);
    }
}

// Stand-in for RxJava 2's Schedulers (io.reactivex.schedulers.Schedulers) under its obfuscated
// name c.a.y.b_2.
package c.a.y;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {

    private b_2() {
    }

    /** io */
    public static Scheduler b() {
        return Schedulers.io();
    }
}

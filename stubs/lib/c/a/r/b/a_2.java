// Stand-in for RxAndroid 2's AndroidSchedulers (io.reactivex.android.schedulers.AndroidSchedulers)
// under its obfuscated name c.a.r.b.a_2.
package c.a.r.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}

// Stand-in for RxJava 2's CompositeDisposable (io.reactivex.disposables.CompositeDisposable)
// under its obfuscated name c.a.s.a_2.
package c.a.s;

import io.reactivex.disposables.CompositeDisposable;

public class a_2 {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add */
    public boolean c(b_2 disposable) {
        return disposables.add(disposable);
    }

    /** dispose: disposes every one added, and any added later. */
    public void a() {
        disposables.dispose();
    }
}

// Stand-in for RxJava 2's Disposable (io.reactivex.disposables.Disposable) under its obfuscated
// name c.a.s.b_2.
package c.a.s;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {

    /** The given RxJava disposable under this name. */
    static b_2 wrap(Disposable disposable) {
        return new b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}

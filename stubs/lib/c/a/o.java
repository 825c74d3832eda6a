// Stand-in for RxJava 2's ObservableOnSubscribe (io.reactivex.ObservableOnSubscribe) under its
// obfuscated name c.a.o; its emitter offers onNext, the one call the callers make.
package c.a;

public interface o<T> {

    /** subscribe: hands values to the emitter. */
    void a(Emitter<T> e) throws Exception;

    interface Emitter<T> {

        /** onNext */
        void a(T value);
    }
}

// Stand-in for RxJava 2's ObservableTransformer (io.reactivex.ObservableTransformer) under its
// obfuscated name c.a.q.
package c.a;

public interface q<U, D> {

    /** apply */
    l<D> a(l<U> upstream);
}

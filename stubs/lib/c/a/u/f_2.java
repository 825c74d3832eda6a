// Stand-in for RxJava 2's Function (io.reactivex.functions.Function) under its obfuscated name
// c.a.u.f_2.
package c.a.u;

public interface f_2<T, R> {

    /** apply */
    R a(T t) throws Exception;
}

// Stand-in for RxJava 2's Consumer (io.reactivex.functions.Consumer) under its obfuscated name
// c.a.u.e_2.
package c.a.u;

public interface e_2<T> {

    /** accept */
    void a(T t) throws Exception;
}

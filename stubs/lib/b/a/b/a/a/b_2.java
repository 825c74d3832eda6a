// Stand-in for the play services ObjectWrapper under its obfuscated name b.a.b.a.a.b_2: wraps an
// object into an a_2 (wrap) and unwraps it again (O).
package b.a.b.a.a;

public final class b_2 implements a_2 {

    private final Object object;

    private b_2(Object object) {
        this.object = object;
    }

    public static a_2 wrap(Object object) {
        return new b_2(object);
    }

    /** unwrap */
    public static Object O(a_2 wrapper) {
        return ((b_2) wrapper).object;
    }
}

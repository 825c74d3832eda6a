// Stand-in for the play services object wrapper interface (IObjectWrapper) under its obfuscated
// name b.a.b.a.a.a_2: an object handed across as an opaque handle; b_2 wraps and unwraps it.
package b.a.b.a.a;

public interface a_2 {
}

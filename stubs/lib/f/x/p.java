// Stand-in for Retrofit 2's @Query (retrofit2.http.Query) under its obfuscated name f.x.p: the name
// of the query parameter the argument is sent under (URL-encoded; a null argument is left out).
package f.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface p {
    String value();
}

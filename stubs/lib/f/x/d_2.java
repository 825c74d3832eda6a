// Stand-in for Retrofit 2's @GET (retrofit2.http.GET) under its obfuscated name f.x.d_2: the URL,
// absolute or relative to the base URL, which may already hold a query string.
package f.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface d_2 {
    String value();
}

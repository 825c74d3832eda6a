// Stand-in for Retrofit 2's GsonConverterFactory (retrofit2.converter.gson) under its obfuscated
// name f.w.a.a_2: parses a response body with Gson.
package f.w.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class a_2 {

    private final Gson gson;

    private a_2(Gson gson) {
        this.gson = gson;
    }

    /** create */
    public static a_2 a() {
        return new a_2(new Gson());
    }

    public Object convert(String json, Type type) {
        return gson.fromJson(json, type);
    }
}

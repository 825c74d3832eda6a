// Stand-in for Retrofit 2 (retrofit2.Retrofit) under its obfuscated name f.s: a small client that
// builds an API interface from its annotations (f.x.d_2 GET URL, f.x.p query parameters), runs
// each call on the given OkHttpClient, parses the JSON with Gson into the method's declared value
// type (l<Bean> gives Bean) and hands the result out as an Observable.
package f;

import f.v.a.h;
import f.w.a.a_2;
import f.x.d_2;
import f.x.p;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class s {

    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final a_2 converter;
    private final h adapter;

    private s(b_2 builder) {
        client = builder.client;
        baseUrl = builder.baseUrl;
        converter = builder.converter;
        adapter = builder.adapter;
    }

    /** create: an implementation of the API interface. */
    public <T> T a(Class<T> service) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(method, args)));
    }

    /** The request runs when the result is subscribed to, on the thread subscribeOn gives. */
    private Observable<Object> call(Method method, Object[] args) {
        HttpUrl.Builder url = baseUrl.resolve(method.getAnnotation(d_2.class).value()).newBuilder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof p && args[i] != null) {
                    url.addQueryParameter(((p) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        Request request = new Request.Builder().url(url.build()).build();
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return adapter.adapt(() -> {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                return converter.convert(response.body().string(), type);
            }
        });
    }

    /** Builder */
    public static final class b_2 {

        private OkHttpClient client;
        private HttpUrl baseUrl;
        private a_2 converter;
        private h adapter;

        /** client */
        public b_2 a(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /** addConverterFactory */
        public b_2 a(a_2 converter) {
            this.converter = converter;
            return this;
        }

        /** addCallAdapterFactory */
        public b_2 a(h adapter) {
            this.adapter = adapter;
            return this;
        }

        /** baseUrl */
        public b_2 a(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        /** build */
        public s a() {
            return new s(this);
        }
    }
}

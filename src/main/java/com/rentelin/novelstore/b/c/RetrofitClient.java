/*
 * Singleton that builds the one Retrofit instance BookRepository uses. It runs on an OkHttpClient
 * whose network interceptor logs each request URL after the response returns. Gson converts
 * response bodies, and the RxJava 2 call adapter turns calls into Observables. The constructor
 * also installs a process-wide RxJava error handler that prints stack traces. Without it, RxJava
 * passes errors that have nowhere to go to the thread's uncaught-exception handler.
 */
package com.rentelin.novelstore.b.c;

import android.util.Log;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitClient {

    private static RetrofitClient instance;

    private Retrofit retrofit;

    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    //拦截
                    Request request = chain.request();
                    //处理
                    Response response = chain.proceed(request);
                    Log.d("RemoteHelper", "url: " + request.url().toString());
                    return response;
                }
            })
            .build();

    private RetrofitClient() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // The builder requires a base URL, but every BookApi method gives an absolute URL that
        // replaces it.
        builder.baseUrl("http://api.reader.example");
        retrofit = builder.build();

        // This handler is global to the process and replaces any handler set before it.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

}

package com.rentelin.novelstore.b.c;

import android.util.Log;

import f.s;
import f.v.a.h;
import f.w.a.a_2;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitClient {

    private static RetrofitClient instance;

    private s retrofit;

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
        s.b_2 builder = new s.b_2();
        builder.a(okHttpClient);
        builder.a(a_2.a());
        builder.a(h.a());
        builder.a("http://api.reader.example");
        retrofit = builder.a();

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

    public s getRetrofit() {
        return retrofit;
    }

}

/*
 * A static holder: setClient() replaces any earlier client, and the field is null until
 * setClient() is first called.
 */
package com.rentelin.novelstore.utils.http;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttpClient, with the timeouts a screen chose, for the app's plain HTTP requests.
 */
public class HttpHelper {
    private static OkHttpClient client;

    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }
}

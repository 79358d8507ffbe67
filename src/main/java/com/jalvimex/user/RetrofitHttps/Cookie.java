package com.jalvimex.user.RetrofitHttps;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The client Retrofit uses: cookies shared with WebView through WebViewCookieHandler.
 */
public class Cookie {

    public static OkHttpClient.Builder getClient(Context context) {
        return new OkHttpClient.Builder()
                .cookieJar(new WebViewCookieHandler())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
    }
}

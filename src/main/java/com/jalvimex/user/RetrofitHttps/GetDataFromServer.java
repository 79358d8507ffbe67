/*
 * Builds the OkHttp client and Retrofit instance behind every request once, and exposes the
 * generated GetDataFromServerInterface. The client starts from Cookie.getClient and gains a 10 MB
 * disk cache, a body-level logger and MyIntercept. Replies are parsed with Gson, and callbacks are
 * delivered on the main thread. MyIntercept uses NetUtils.isConnected to decide per request
 * whether to answer from the cache only.
 */
package com.jalvimex.user.RetrofitHttps;

import android.content.Context;
import android.util.Log;

import com.jalvimex.user.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetDataFromServer {


    private static GetDataFromServer instance;

    private GetDataFromServerInterface service;

    /**
     * Creates the singleton on first use only. Later contexts serve just the connectivity check,
     * so the client keeps the first caller's context.
     */
    public static GetDataFromServer getInstance(Context context) {

        Log.e("-=-=-=-=-=-=-=-","cookieBuffer.toString()");

        if (instance == null) {
            instance = new GetDataFromServer(context);
        }
        Log.e("网络网络", "getClient111: " + NetUtils.isConnected(context));

        // Offline callers still get the instance and can go on to send requests; the toast is only
        // a notice.
        if (!NetUtils.isConnected(context)){
            BaseActivity.toast("暂无网络请稍后重试！");
        }
        return instance;
    }

    public GetDataFromServerInterface getService() {
        return service;
    }

    private GetDataFromServer(Context context) {


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and reply.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        OkHttpClient.Builder clientBuilder = Cookie.getClient(context);

        File httpCacheDirectory = new File(context.getExternalCacheDir(), "responses");
        //设置缓存 10M
        Cache cache = null;
        try {
            // 10 * 1024 * 1024 = 10,485,760 bytes. If construction throws, cache stays null and
            // the client runs without a disk cache.
            cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        } catch (Exception e) {
            Log.e("OKHttp", "Could not create http cache", e);
        }
        //设置缓存
        if (cache != null) {
            clientBuilder.cache(cache);
        }
        //设置超时
        clientBuilder.connectTimeout(600, TimeUnit.SECONDS);

        // Application interceptors run in the order added, so the logger is outermost. It logs
        // each request before MyIntercept may switch it to FORCE_CACHE, and logs each reply after
        // MyIntercept has rewritten its Cache-Control.
        clientBuilder.addInterceptor(interceptor);

        clientBuilder.addInterceptor(new MyIntercept(context));


        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();


        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(clientBuilder.build())

                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // as Retrofit does on Dalvik only: replies reach the callbacks on the main thread
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();


        service = restAdapter.create(GetDataFromServerInterface.class);

    }


    private class MyIntercept implements Interceptor {
        private Context context;

        public MyIntercept(Context context) {
            this.context = context;
        }


        @Override
        public Response intercept(Chain chain) throws IOException {
            //获取request
            Request request = chain.request();

            //如果没有网络，则启用 FORCE_CACHE
            if (!NetUtils.isConnected(context)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            //获取response
            okhttp3.Response response = chain.proceed(request);

            // Connectivity is checked again after the call, so this branch follows the state at
            // that moment. Online replies get max-age=0, which marks them stale at once.
            if (NetUtils.isConnected(context)) {
                int maxAge = 0;
                Log.i("网络网络", "has network maxAge=" + maxAge);
                response = response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();

                //无网络时，设置过期时间为4周
            } else {
                Log.i("网络网络", "network error");
                // 60*60*24*28 = 2,419,200 seconds, which is 28 days.
                int maxStale = 60 * 60 * 24 * 28;
                Log.i("网络网络", "has maxStale=" + maxStale);
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
                Log.i("", "response build maxStale=" + maxStale);
            }

            return response;
        }

    }


}

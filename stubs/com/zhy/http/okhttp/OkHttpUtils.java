/*
 * Stand-in for the okhttputils library (not served): one OkHttpClient for the app, request builders,
 * and cancelling by tag. Results reach the callbacks on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {
    private static OkHttpUtils instance;

    private final OkHttpClient client = makeClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }

    // With the system property moku.server set (e.g. http://127.0.0.1:8123), every request goes to
    // that server instead, keeping path and query; the original host is sent in X-Moku-Host.
    private static OkHttpClient makeClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String server = System.getProperty("moku.server");
        if (server != null && !server.isEmpty()) {
            final HttpUrl to = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl.Builder moved = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port());
                String query = request.url().encodedQuery();
                if (query != null) {
                    // the JDK's server refuses a request line with raw braces (a JSON "data" query)
                    moved.encodedQuery(query.replace("{", "%7B").replace("}", "%7D"));
                }
                HttpUrl url = moved.build();
                return chain.proceed(request.newBuilder().url(url)
                        .header("X-Moku-Host", request.url().host()).build());
            });
        }
        return builder.build();
    }
}

/*
 * Stand-in for the okhttputils library (not served): runs a built request on the shared client and
 * hands the parsed result or the error to the callback on the main thread. A call cancelled by its
 * tag reports nothing.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        callback.onBefore(request, id);
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                delivery.post(() -> {
                    if (!call.isCanceled()) callback.onError(call, e, id);
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code: " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    delivery.post(() -> {
                        if (!call.isCanceled()) callback.onResponse(result, id);
                    });
                } catch (final Exception e) {
                    delivery.post(() -> {
                        if (!call.isCanceled()) callback.onError(call, e, id);
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}

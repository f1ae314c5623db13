package com.jalrodex.moku.network;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * One request to the app's server: params go as form fields (POST) or as the query (GET); the
 * request is tagged, so OkHttpUtils.cancelTag(tag) drops it. The listener hears on the main thread:
 * onSuccess for an answer whose status is "success" (or that has no envelope), onFailure with an
 * ApiException for any other status, or with the network error.
 */
public class NetWorkUtils {

    public interface OnResponseListener {
        void onSuccess(ResponseMessage responseMessage, int code);

        void onFailure(Exception e, int code);
    }

    private final String url;
    private final Map<String, String> params;
    private final Object tag;
    private final OnResponseListener listener;

    public NetWorkUtils(String url, Map<String, String> params, Object tag, OnResponseListener listener) {
        this.url = url;
        this.params = params;
        this.tag = tag;
        this.listener = listener;
    }

    public void doPostNetWorkRequest() {
        OkHttpUtils.post().url(url).params(params).tag(tag).build().execute(new AnswerCallback());
    }

    public void doGetNetWorkRequest() {
        OkHttpUtils.get().url(url).params(params).tag(tag).build().execute(new AnswerCallback());
    }

    public void doGetNoCacheNetWorkRequest() {
        OkHttpUtils.get().url(url).params(params).tag(tag).addHeader("Cache-Control", "no-cache")
                .build().execute(new AnswerCallback());
    }

    private class AnswerCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (listener == null) {
                return; // a request sent without a listener: its answer is not wanted
            }
            listener.onFailure(e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            if (listener == null) {
                return;
            }
            ResponseMessage message = new ResponseMessage(response);
            if (message.isSuccess()) {
                listener.onSuccess(message, message.errorCode);
            } else {
                listener.onFailure(new ApiException(message.getErrorMessage(), message.errorCode), message.errorCode);
            }
        }
    }
}

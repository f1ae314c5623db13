/*
 * Stand-in for the okhttputils library (not served): the url, tag and headers shared by its request
 * builders.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String name, String value) {
        // A repeated name is sent twice here; okhttputils keeps headers in a map, where the last
        // value wins.
        headers.add(name, value);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(buildRequest(new Request.Builder().url(url).tag(tag).headers(headers.build())));
    }

    protected abstract Request buildRequest(Request.Builder builder);
}

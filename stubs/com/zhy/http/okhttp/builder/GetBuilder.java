/*
 * Stand-in for the okhttputils library (not served): builds a GET request.
 */
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.get().build();
    }
}

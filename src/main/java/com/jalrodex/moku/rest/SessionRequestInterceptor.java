/*
 * Request interceptor installed on both REST adapters; its intercept body is empty, so requests
 * pass through unchanged.
 */
package com.jalrodex.moku.rest;

import retrofit.RequestInterceptor;

public class SessionRequestInterceptor implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade requestFacade) {

    }
}

/*
 * The caller assembles parts in a MultipartTypedOutput; Retrofit posts it as the body and returns
 * the raw JsonObject answer asynchronously.
 */
package com.jalrodex.moku.rest.service;

import com.google.gson.JsonObject;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.MultipartTypedOutput;

/**
 * Multipart uploads to RestClient.BASE_URL.
 */
public interface FileUploadService {

    @POST("/feeds/upload")
    void uploadFiles(@Body MultipartTypedOutput output, Callback<JsonObject> callback);
}

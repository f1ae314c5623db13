/*
 * Builds the shared Retrofit client for the main API: a Gson with custom deserializers for
 * Template, StickerListResult, LoginResult and UseCdkeyResult responses, wrapped in a RestAdapter
 * from which both service interfaces are created. getInstance creates the client on first use, and
 * later calls reuse it, so the adapter and services are built once.
 */
package com.jalrodex.moku.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrodex.moku.model.LoginResult;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.model.UseCdkeyResult;
import com.jalrodex.moku.rest.model.StickerListResult;
import com.jalrodex.moku.rest.service.ApiService;
import com.jalrodex.moku.rest.service.FileUploadService;

import java.lang.reflect.Type;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.mime.MultipartTypedOutput;

public class RestClient {

    /**
     * Endpoint against which every relative path in ApiService and FileUploadService is resolved.
     */
    public static final String BASE_URL = "http://api.sample-server.example";

    private static RestClient instance;

    public static RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    private ApiService apiService;
    private FileUploadService uploadService;
    public ApiService getApiService() {
        return apiService;
    }

    public FileUploadService getUploadService() {
        return uploadService;
    }
    /**
     * Services are ready as soon as construction returns; the two getters only return these
     * fields.
     */
    public RestClient() {
        // The date pattern expects milliseconds and a quoted literal Z, so SimpleDateFormat treats
        // the Z as plain text, not as a time zone.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ItemTypeAdapterFactory())
                .registerTypeAdapter((Type) Template.class, (Object) new TemplateDeserializer())
                .registerTypeAdapter((Type) StickerListResult.class, (Object) new StickerListDeserializer())

                .registerTypeAdapter((Type) LoginResult.class, (Object) new LoginResutDeserializer())
                .registerTypeAdapter((Type) UseCdkeyResult.class, (Object) new UseCdkeyDeserializer())
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .create();
        // FULL logging writes headers and bodies of every request and response to the log, and
        // each call passes through SessionRequestInterceptor.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(BASE_URL)
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new SessionRequestInterceptor())
                .build();
        // Both services come from the same adapter, so they share endpoint, converter and
        // interceptor.
        apiService = restAdapter.create(ApiService.class);
        uploadService = restAdapter.create(FileUploadService.class);
    }

    private void postService() {
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

    }
}

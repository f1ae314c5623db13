package com.jalrodex.moku.rest;

import com.b.a.k;
import com.b.a.s;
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
    public RestClient() {
        k gson = new s()
                .a(new ItemTypeAdapterFactory())
                .a((Type) Template.class, (Object) new TemplateDeserializer())
                .a((Type) StickerListResult.class, (Object) new StickerListDeserializer())

                .a((Type) LoginResult.class, (Object) new LoginResutDeserializer())
                .a((Type) UseCdkeyResult.class, (Object) new UseCdkeyDeserializer())
                .a("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .i();
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(BASE_URL)
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new SessionRequestInterceptor())
                .build();
        apiService = restAdapter.create(ApiService.class);
        uploadService = restAdapter.create(FileUploadService.class);
    }

    private void postService() {
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

    }
}

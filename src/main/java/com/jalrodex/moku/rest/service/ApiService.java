package com.jalrodex.moku.rest.service;

import com.google.gson.JsonObject;
import com.jalrodex.moku.model.CopyWriteResult;
import com.jalrodex.moku.model.FeedsResponse;
import com.jalrodex.moku.model.LoginByUmengIn;
import com.jalrodex.moku.model.LoginResult;
import com.jalrodex.moku.model.Template;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The JSON backend behind RestClient.BASE_URL; each request sends its input as the JSON form field "data".
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("/template/list")
    Template getTemplateList(@Field("data") String data);

    @POST("/user/loginByUmeng")
    void loginByUmeng(@Body LoginByUmengIn in, Callback<LoginResult> callback);

    @FormUrlEncoded
    @POST("/copywrite/more")
    CopyWriteResult getCopyWriteMore(@Field("data") String data);

    @FormUrlEncoded
    @POST("/feeds/needRefresh")
    void needRefresh(@Field("data") String data, Callback<FeedsResponse> callback);

    @FormUrlEncoded
    @POST("/feeds/refresh")
    void refreshFeeds(@Field("data") String data, Callback<FeedsResponse> callback);

    @FormUrlEncoded
    @POST("/feeds/more")
    FeedsResponse moreFeeds(@Field("data") String data);

    @FormUrlEncoded
    @POST("/feeds/groupInfo")
    void getGroupInfo(@Field("data") String data, Callback<JsonObject> callback);
}

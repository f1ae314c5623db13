/*
 * Declares the backend's endpoints for Retrofit 1, which builds the implementation from these
 * annotations. Methods that return a value run synchronously and must be called off the main
 * thread. Methods that take a Callback return at once and deliver the converted answer through it.
 * loginByUmeng differs from the rest: it sends its input object as the request body rather than as
 * a form field.
 */
package com.jalrodex.moku.rest.service;

import com.google.gson.JsonObject;
import com.jalrodex.moku.model.CopyWriteResult;
import com.jalrodex.moku.model.FeedsResponse;
import com.jalrodex.moku.model.LoginByUmengIn;
import com.jalrodex.moku.model.LoginResult;
import com.jalrodex.moku.model.MsgListResult;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.model.UserInfo;
import com.jalrodex.moku.rest.model.CDKeyResult;
import com.jalrodex.moku.rest.model.HomeData;
import com.jalrodex.moku.rest.model.StickerListResult;
import com.jalrodex.moku.rest.model.GetCodeItem;
import com.jalrodex.moku.rest.model.RegisterResult;
import com.jalrodex.moku.rest.model.UserLoginResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The JSON backend behind RestClient.BASE_URL; each request sends its input as the JSON form field "data".
 */
public interface ApiService {

    /**
     * A transport or conversion failure surfaces as a RetrofitError thrown from a synchronous call
     * like this one.
     */
    @FormUrlEncoded
    @POST("/template/list")
    Template getTemplateList(@Field("data") String data);

    @POST("/user/loginByUmeng")
    void loginByUmeng(@Body LoginByUmengIn in, Callback<LoginResult> callback);

    @FormUrlEncoded
    @POST("/user/getCode")
    GetCodeItem getCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/register")
    RegisterResult userRegister(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/pwLogin")
    UserLoginResult pwLogin(@Field("data") String data);

    @FormUrlEncoded
    @POST("/copywrite/more")
    CopyWriteResult getCopyWriteMore(@Field("data") String data);

    /**
     * needRefresh and refreshFeeds both answer with FeedsResponse through the callback, on
     * Retrofit's callback executor.
     */
    @FormUrlEncoded
    @POST("/feeds/needRefresh")
    void needRefresh(@Field("data") String data, Callback<FeedsResponse> callback);

    @FormUrlEncoded
    @POST("/feeds/refresh")
    void refreshFeeds(@Field("data") String data, Callback<FeedsResponse> callback);

    @FormUrlEncoded
    @POST("/feeds/more")
    FeedsResponse moreFeeds(@Field("data") String data);

    /**
     * JsonObject leaves the group info answer unconverted, for the caller to read field by field.
     */
    @FormUrlEncoded
    @POST("/feeds/groupInfo")
    void getGroupInfo(@Field("data") String data, Callback<JsonObject> callback);

    @FormUrlEncoded
    @POST("/user/setUserInfo")
    UserInfo.Out setUserInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cdkey/use")
    CDKeyResult useCdKey(@Field("data") String data);

    @FormUrlEncoded
    @POST("/home/index")
    HomeData getHome(@Field("data") String data);

    @FormUrlEncoded
    @POST("/sticker/list")
    StickerListResult getStickerList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/msg/getMsgByType")
    MsgListResult getMsgByType(@Field("data") String data);

    @FormUrlEncoded
    @POST("/copywrite/list")
    CopyWriteResult getCopyWrite(@Field("data") String data);
}

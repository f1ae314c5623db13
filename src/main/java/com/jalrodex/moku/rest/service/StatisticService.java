/*
 * Sends one statistics record as the form field data and blocks until the answer, read as
 * BaseResult, returns.
 */
package com.jalrodex.moku.rest.service;

import com.jalrodex.moku.rest.model.BaseResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The statistics endpoint behind StatisticClient.BASE_URL.
 */
public interface StatisticService {

    @FormUrlEncoded
    @POST("/static/save")
    BaseResult saveStatic(@Field("data") String data);
}

/*
 * Builds the Retrofit client for the statistics server. It uses the same date format, logging and
 * interceptor as RestClient, but registers only ItemTypeAdapterFactory and creates only
 * StatisticService. getInstance is synchronized, so concurrent first calls still produce a single
 * client.
 */
package com.jalrodex.moku.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrodex.moku.rest.service.StatisticService;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class StatisticClient {

    /**
     * Statistics calls resolve against this address rather than RestClient.BASE_URL.
     */
    public static final String BASE_URL = "http://203.0.113.10";

    private static StatisticClient instance;

    public static synchronized StatisticClient getInstance() {
        if (instance == null) {
            instance = new StatisticClient();
        }
        return instance;
    }

    private StatisticService apiService;

    public StatisticService getApiService() {
        return apiService;
    }
    public StatisticClient() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ItemTypeAdapterFactory())
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .create();
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(BASE_URL)
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new SessionRequestInterceptor())
                .build();
        apiService = restAdapter.create(StatisticService.class);
    }


}

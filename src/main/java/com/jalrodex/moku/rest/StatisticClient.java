package com.jalrodex.moku.rest;

import com.b.a.k;
import com.b.a.s;
import com.jalrodex.moku.rest.service.StatisticService;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class StatisticClient {

    public static final String BASE_URL = "http://203.0.113.10";

    private static StatisticClient instance;

    public static StatisticClient getInstance() {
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
        k gson = new s()
                .a(new ItemTypeAdapterFactory())
                .a("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .i();
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(BASE_URL)
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new SessionRequestInterceptor())
                .build();
        apiService = restAdapter.create(StatisticService.class);
    }


}

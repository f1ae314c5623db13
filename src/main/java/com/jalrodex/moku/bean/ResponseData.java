package com.jalrodex.moku.bean;

/**
 * Pay request answer: status and errorCode sit beside data, and data is the signed order string
 * handed to the pay task as it is.
 */
public class ResponseData {

    private String data;

    public String getData() {
        return data;
    }
}

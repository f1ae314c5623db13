package com.jalrodex.moku.rest.model;

/**
 * Common part of the server's answers: message is set when the request failed.
 */
public class BaseResult {
    public String message;
}

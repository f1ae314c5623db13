package com.jalrodex.moku.rest.model;

/**
 * Register answer: the new account's uid, or none and, with type "2", a message to show.
 */
public class RegisterResult extends BaseResult {
    public String uid;
    public String type;
}

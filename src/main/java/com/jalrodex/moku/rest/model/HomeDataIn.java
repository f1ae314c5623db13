package com.jalrodex.moku.rest.model;

/**
 * Home page request; uid is sent only for a logged-in session.
 */
public class HomeDataIn {
    public String uid;
}

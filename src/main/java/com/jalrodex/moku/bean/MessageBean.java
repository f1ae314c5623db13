/*
 * Eight public String fields, including time, so any date handling is left to callers.
 */
package com.jalrodex.moku.bean;

public class MessageBean {

    public String id;
    public String context;
    public String icon;
    public String time;
    public String jumpMode;
    public String jumpProp;
    public String title;
    public String jumpType;
}

/*
 * Public-field holder with no methods: three int ids, two long gmt values, an int isfocus and two
 * strings.
 */
package com.jalrodex.moku.bean;

public class AttentionBean {

    public int id;
    public int attentionerId;
    public int followerId;
    public long gmtCreate;
    public long gmtModified;
    public int isfocus;
    public String userheadimgurl;
    public String nickname;
}

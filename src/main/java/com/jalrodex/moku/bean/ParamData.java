/*
 * Four private String fields with plain getter and setter pairs; t and et are stored as given and
 * never parsed here.
 */
package com.jalrodex.moku.bean;

/**
 * Function: 上传反馈的bean
 */
public class ParamData {
    /**
     * vip is a String rather than a boolean, so its textual form is up to callers.
     */
    private String vip;
    private String phone;
    private String t;
    private String et;

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }
}

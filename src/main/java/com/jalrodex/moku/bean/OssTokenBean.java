/*
 * Five public String fields with no methods; Expiration is kept as text, not as a date.
 */
package com.jalrodex.moku.bean;

public class OssTokenBean {

    public String status;
    public String SecurityToken;
    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;
}

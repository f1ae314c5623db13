/*
 * Goods record in which prices, volume and ids are all Strings; only userType is an int.
 */
package com.jalrodex.moku.bean;

public class PreferenceGoodsBean {

    public String zkFinalPrice;
    public int userType;
    public String itemUrl;
    public String numIid;
    public String couponInfo;
    public String couponClickUrl;
    public String volume;
    public String title;
    public String pictUrl;
    public String reservePrice;
}

package com.jalrodex.moku.bean;

/**
 * One discounted Taobao item. Prices are text; userType 1 marks a Tmall shop; couponInfo is
 * empty when the item has no coupon.
 */
public class TaoBaoGoodsBean {

    private String title;
    private String pictUrl;
    private int userType;
    private String zkFinalPrice;
    private String reservePrice;
    private int volume;
    public String couponInfo;

    public String getTitle() {
        return title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public int getUserType() {
        return userType;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public int getVolume() {
        return volume;
    }
}

/*
 * Sticker entry whose prices are doubles, unlike the String prices in the template beans.
 */
package com.jalrodex.moku.bean;

public class StickerExclusiveBean {

    public int id;
    public String thumbnailUrl;
    public String originalUrl;
    public String chargeMode;
    public double sellPrice;
    public double vipPrice;
    public int groupuserid;
}

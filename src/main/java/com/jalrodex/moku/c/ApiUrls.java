package com.jalrodex.moku.c;

/**
 * Names the server and the pay screen use for the item kinds and their stored prices.
 */
public class ApiUrls {

    /** The sticker kind, as the sticker list request's "type" and the pay screen's "buyType". */
    public static final String stickerType = "STICKER";

    /** Key under which a sticker's member price is kept in the default preferences. */
    public static final String virPriceType = "vipPrice";
}

/*
 * Display row built by getShow, made of a field key, an icon resource id and the text to show.
 */
package com.jalrodex.moku.rest;

public class EditImgSellerShow {
    
    /** 字段名 */
    public String key;
    
    /** 图标id */
    public int imgsrc;
    
    /** 字段显示文字 */
    public String text;
    
    
}

/*
 * Five public lists of strings, each null until assigned; implementing Serializable lets instances
 * pass through Java serialization.
 */
package com.jalrodex.moku.bean;

import java.io.Serializable;
import java.util.List;

public class BuyFeedsBean implements Serializable{

    public List<String> watermark;
    public List<String> sticker;
    public List<String> puzzle;
    public List<String> font;
    public List<String> template;
}

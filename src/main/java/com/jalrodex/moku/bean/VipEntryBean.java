package com.jalrodex.moku.bean;

/**
 * One entry of the member benefits grid: its icon and what it opens (jumpType names the market
 * or "web" for jumpUrl).
 */
public class VipEntryBean {

    public String iconUrl;
    public String jumpType;
    public String jumpUrl;
}

package com.jalrodex.moku.bean;

/**
 * One wiki entry of a list: cert 1 marks a certified entry; review is its review state.
 */
public class WikiEntryBean {

    public String id;
    public String name;
    public String icon;
    public String content;
    public int cert;
    public int review;
    public int praise;
    public int commcount;
}

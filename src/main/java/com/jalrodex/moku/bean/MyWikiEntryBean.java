/*
 * Public-field entry record: ints for ids, counts, status and types, two long gmt values, and
 * Strings for name, icon and content.
 */
package com.jalrodex.moku.bean;

/**
 * Function: 我收录的百科
 */
public class MyWikiEntryBean {

    public int id;
    public String name;
    public int praise;
    public int review;
    public int userId;
    public String icon;
    public int status;
    public String content;
    public int cert;
    public long gmtCreate;
    public long gmtModify;
    public int entryType;
    public int homeconfigid;
    public int attention;
    public int commcount;
}

/*
 * Public-field notice record joining user, entry and title ids with names, content, a long
 * gmtCreate and a boolean isvip.
 */
package com.jalrodex.moku.bean;

/**
 * Function: 我的百科通知信息
 */
public class MyWikiMessageBean {

    public int userId;
    public int entryid;
    public String nickname;
    public String icon;
    public int titleId;
    public String entryname;
    public String content;
    public long gmtCreate;
    public boolean isvip;
}

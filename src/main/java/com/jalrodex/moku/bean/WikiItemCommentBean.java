package com.jalrodex.moku.bean;

/**
 * A comment on a wiki entry; gmtCreate is in milliseconds.
 */
public class WikiItemCommentBean {

    public String nickname;
    public String headimg;
    public boolean isvip;
    public String content;
    public long gmtCreate;
}

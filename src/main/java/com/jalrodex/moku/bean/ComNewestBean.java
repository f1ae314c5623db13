/*
 * Read-only holder for one newest-list post: every private field has a getter and none has a
 * setter, so only code with field access can assign them.
 */
package com.jalrodex.moku.bean;

/**
 * One post of the forum's newest list.
 */
public class ComNewestBean {

    private int id;
    private int userId;
    private String title;
    private String postdesc;
    private String headImg;
    /**
     * Public with no getter, unlike the other fields; callers read nickName directly.
     */
    public String nickName;
    private boolean ifVip;
    private int comment;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getPostdesc() {
        return postdesc;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isIfVip() {
        return ifVip;
    }

    public int getComment() {
        return comment;
    }
}

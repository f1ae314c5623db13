/*
 * Read-only holder for one reply: every private field has only a getter, so only code with field
 * access can assign them.
 */
package com.jalrodex.moku.bean;

/**
 * One reply under a forum comment: who wrote it, to whom (replyUserId, replyNickName) and when.
 */
public class ReplyBean {

    private int userId;
    private String nickName;
    private String userheadImg;
    private int isVip;
    private int replyUserId;
    /**
     * Public with no getter, unlike replyUserId beside it; callers read replyNickName directly.
     */
    public String replyNickName;
    private String content;
    private long gmtCreate;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserheadImg() {
        return userheadImg;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getContent() {
        return content;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }
}

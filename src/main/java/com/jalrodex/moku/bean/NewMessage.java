package com.jalrodex.moku.bean;

/**
 * A forum message to the user: a reply (content) by userId to the user's comment (lastMessage)
 * in a post; replyUserId is the user it was sent to. gmtCreate is in milliseconds. channel 0
 * takes no reply; isAnswered 1 once the user has answered it.
 */
public class NewMessage {

    private int id;
    private int postId;
    private String postTitle;
    private int contentId;
    private int userId;
    private int replyUserId;
    private String nickname;
    private String userHeadImgUrl;
    private int vip;
    private int channel;
    private String content;
    private String lastMessage;
    private int isAnswered;
    private long gmtCreate;

    public int getId() {
        return id;
    }

    public int getPostId() {
        return postId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public int getContentId() {
        return contentId;
    }

    public int getUserId() {
        return userId;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public int getVip() {
        return vip;
    }

    public int getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getIsAnswered() {
        return isAnswered;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }
}

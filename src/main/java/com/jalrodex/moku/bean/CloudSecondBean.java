package com.jalrodex.moku.bean;

import java.util.List;

/**
 * One shared item of a team cloud: who posted it, its text, its pictures and when (in seconds).
 */
public class CloudSecondBean {

    private int feedsid;
    private int category_id;
    private String nickName;
    private String userHeadImgUrl;
    /**
     * 0 member, 1 manager, 2 founder.
     */
    private int identity;
    private String content;
    private long time;
    private List<ImageBean> image;

    public int getFeedsid() {
        return feedsid;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public int getIdentity() {
        return identity;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    /**
     * A picture of the item: the full one and its thumbnail.
     */
    public static class ImageBean {
        private String originalUrl;
        private String thumbnailUrl;

        public String getOriginalUrl() {
            return originalUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}

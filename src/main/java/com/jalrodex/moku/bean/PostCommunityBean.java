package com.jalrodex.moku.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a forum post: the post, its contents (on page 1 the first is the post body, the
 * others are comments) and praise, above 0 when the user has liked the post.
 */
public class PostCommunityBean {

    private int praise;
    private PostBean post;
    private List<ContentBean> content;

    public int getPraise() {
        return praise;
    }

    public PostBean getPost() {
        return post;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * The post: title, summary and its like and comment counts.
     */
    public static class PostBean {
        private String title;
        private String postdesc;
        private int praise;
        private int comment;

        public String getTitle() {
            return title;
        }

        public String getPostdesc() {
            return postdesc;
        }

        public int getPraise() {
            return praise;
        }

        public int getComment() {
            return comment;
        }
    }

    /**
     * The post body or one comment; content holds text and pictures as "#*moku*#"-separated
     * segments. secondReply counts the replies under it. It is passed in an Intent, so it is
     * Serializable.
     */
    public static class ContentBean implements Serializable {
        private int id;
        private int postId;
        private int userId;
        private String nickName;
        private String userheadImg;
        private int isVip;
        private String content;
        private long gmtCreate;
        private int secondReply;

        public int getId() {
            return id;
        }

        public int getPostId() {
            return postId;
        }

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

        public String getContent() {
            return content;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public int getSecondReply() {
            return secondReply;
        }
    }
}

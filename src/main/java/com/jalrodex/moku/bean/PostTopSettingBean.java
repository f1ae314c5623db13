/*
 * Pairs an int freeTime, a string list, a price String and one nested post; that post's comment
 * field is a String.
 */
package com.jalrodex.moku.bean;

import java.util.List;

public class PostTopSettingBean {

    public int freeTime;
    public List<String> poolCount;
    public String price;
    public ForumPostBean forumPost;

    public class ForumPostBean {

        public int id;
        public String title;
        public int userId;
        public String headImg;
        public String postdesc;
        public int praise;
        public String comment;
    }
}

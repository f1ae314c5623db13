package com.jalrodex.moku.bean;

import java.util.List;

/**
 * A wiki entry with its sections, as the entry detail gives it and as a local save keeps it (as
 * JSON). cert 1 marks a certified entry; review is its review state; isAttention and isPraise are
 * 1 when the user follows or likes it. Times are in milliseconds.
 */
public class WikiItemInfoBean {

    public int id;
    public String name;
    public String icon;
    public String content;
    public String nickname;
    public String shareurl;
    public String certurl;
    public int entryType;
    public int cert;
    public int review;
    public int attention;
    public int praise;
    public int commcount;
    public int isAttention;
    public int isPraise;
    public long gmtModify;
    public List<TitleArrayBean> titleArray;

    /**
     * A section of the entry, shown in byorder order; modelType says how (3 is the comments).
     */
    public static class TitleArrayBean {
        public int id;
        public int entryid;
        public String title;
        public int modelType;
        public int byorder;
        public List<ContentArrayBean> contentArray;

        /**
         * One item of a section: a name, its text and its pictures (comma-separated in icon).
         */
        public static class ContentArrayBean {
            public String name;
            public String introduce;
            public String icon;
            public int imgType;
        }
    }
}

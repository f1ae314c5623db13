/*
 * Two public lists of the same nested PostingBean type, with no logic of its own.
 */
package com.jalrodex.moku.bean;

import java.util.List;

public class ChoicenessFirstBean {

    public List<PostingBean> platTop;
    public List<PostingBean> userTop;

    /**
     * Non-static inner class, so constructing one by hand needs an enclosing ChoicenessFirstBean
     * instance.
     */
    public class PostingBean {

        public int id;
        public int userId;
        public String title;
        public long gmtModified;
        public long gmtCreate;
        public String postdesc;
        public int praise;
        public int comment;
        public String headImg;
        public boolean ifVip;
        public String nickName;
    }
}

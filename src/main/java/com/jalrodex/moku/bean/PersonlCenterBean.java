/*
 * Combines a user record, three int counts, an isfocus int and a post list in public fields. Both
 * nested classes are static, so either can be created without an outer instance.
 */
package com.jalrodex.moku.bean;

import java.util.List;

public class PersonlCenterBean {

    public UserBean user;
    public int fansCount;
    public int attentionCount;
    public int collectCount;
    public int isfocus;
    public List<PostListBean> postList;

    public static class UserBean {

        /**
         * cashTotal and cashAdvance are doubles, while cashJifen is an int.
         */
        public double cashTotal;
        public String hashedPwd;
        public String thirdOnlyId;
        public String qqid;
        public int cashJifen;
        public int type;
        public String channel;
        public String userheadimgurl;
        /**
         * gmtCreate, gmtModified and vipExpired are longs; their unit is set by whoever fills
         * them.
         */
        public long gmtCreate;
        public int gender;
        public String vipLevel;
        public int id;
        public double cashAdvance;
        public String location;
        public String nickname;
        public String mobile;
        public long gmtModified;
        public String weixinnumber;
        public String weiboid;
        public String unionid;
        public long vipExpired;
    }

    public static class PostListBean {

        public int id;
        public int userId;
        public String title;
        public long gmtCreate;
        public long gmtModified;
        public String postdesc;
        public int praise;
        public int comment;
        public String headImg;
        /**
         * isTop is an int, not a boolean, so what its values mean is left to callers.
         */
        public int isTop;
    }
}

package com.jalrodex.moku.rest.model;

/**
 * One statistics record: the action id (see StaticBusiness) and its parameters.
 */
public class BaseStaticInData {
    public String action;
    public Param param = new Param();

    public static class Param {
        /** 模板id */
        public String tid;
        /** 贴纸id */
        public String sid;
        public String cdkey;
        /** 文案组id */
        public Long gid;
        /** feed id */
        public Long fid;
    }
}

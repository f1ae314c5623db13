package com.jalrodex.moku.bean;

/**
 * Answer of the partner page login (status and errorCode sit beside data): data holds the page
 * url and the param to post to it.
 */
public class HuiChen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String param;

        public String getUrl() {
            return url;
        }

        public String getParam() {
            return param;
        }
    }
}

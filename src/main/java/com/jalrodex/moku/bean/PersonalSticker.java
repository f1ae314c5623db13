package com.jalrodex.moku.bean;

import java.util.List;

/**
 * The categories of the sticker and watermark markets; status sits beside data.
 */
public class PersonalSticker {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A category; its id selects the page of items requested for it.
     */
    public static class DataBean {
        private int id;
        private String categoryName;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}

/*
 * Read-only holder for a copywriting category: each field has a getter and no setter. DataBean
 * nests one text with its id.
 */
package com.jalrodex.moku.bean;

import java.util.List;

/**
 * A copywriting category and its texts.
 */
public class Artical {

    private int id;
    private String categoryName;
    private List<DataBean> copywriting;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<DataBean> getCopywriting() {
        return copywriting;
    }

    /**
     * One copywriting text.
     */
    public static class DataBean {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}

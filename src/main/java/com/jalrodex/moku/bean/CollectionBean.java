package com.jalrodex.moku.bean;

/**
 * One collected forum post; id is the post id the detail screen opens, title and postdesc are shown
 * in the list.
 */
public class CollectionBean {

    private int id;
    private String title;
    private String postdesc;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPostdesc() {
        return postdesc;
    }
}

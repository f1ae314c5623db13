package com.jalrodex.moku.bean;

/**
 * One collected forum post; id is the post id the detail screen opens.
 */
public class CollectionBean {

    private int id;

    public int getId() {
        return id;
    }
}

package com.jalrodex.moku.bean;

/**
 * A wiki category: its id (a home config id) and title.
 */
public class WikiClassifyBean {

    public int id;
    public String title;
}

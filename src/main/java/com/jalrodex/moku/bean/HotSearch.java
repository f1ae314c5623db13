/*
 * A minimal pair of an int id and a title string.
 */
package com.jalrodex.moku.bean;

public class HotSearch {

    public int id;
    public String title;
}

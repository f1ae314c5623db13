/*
 * A category pair of a String id and a name.
 */
package com.jalrodex.moku.bean;

public class TemplateCategory {

    public String id;
    public String categoryName;

}

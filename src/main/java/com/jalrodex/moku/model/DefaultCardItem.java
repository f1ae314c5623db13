/*
 * Holds an image resource int, a title, a subtitle and a Class reference, all set once through the
 * constructor.
 */
package com.jalrodex.moku.model;

public class DefaultCardItem {
	public int img;
	public String title;
	public String subTitle;
	public Class schemaItem;

	public DefaultCardItem(int img, String title, String subTitle,
			Class schemaItem) {
		super();
		this.img = img;
		this.title = title;
		this.subTitle = subTitle;
		this.schemaItem = schemaItem;
	}
}

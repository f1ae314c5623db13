/*
 * Wraps an ArrayList of strings; the getter hands back the held list itself, not a copy.
 */
package com.jalrodex.moku.event;

import java.util.ArrayList;

public class StringListHolder {
	ArrayList<String> items;

	public StringListHolder(ArrayList<String> items) {
		this.items = items;
	}

	public ArrayList<String> getItems() {
		return items;
	}

	public void setItems(ArrayList<String> items) {
		this.items = items;
	}
}

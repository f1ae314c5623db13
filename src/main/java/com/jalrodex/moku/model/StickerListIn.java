/*
 * Request body carrying only the user id string.
 */
package com.jalrodex.moku.model;

public class StickerListIn {
	public String uid;
}

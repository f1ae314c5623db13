/*
 * Preview entry holding an id, a bitmap and a checked flag that starts true.
 */
package com.jalrodex.moku.model;

import android.graphics.Bitmap;

public class PreviewItem {
	public int id;
	public boolean checked = true;
	public Bitmap bitmap;
}

/*
 * Plain data holder with one public int field, ver, and no logic.
 */
package com.jalrodex.moku.model;

public class BannerIn {
	public int ver;
}

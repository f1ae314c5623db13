/*
 * Lazily creates and returns one shared DownImgBusiness; the first creation is not synchronized.
 */
package com.jalrodex.moku.rest;

public class DownImgClient {

	private static DownImgBusiness downImg;

	public static DownImgBusiness getDownImgFile() {
		if (downImg == null) {
			downImg = new DownImgBusiness();
		}

		return downImg;
	}

}

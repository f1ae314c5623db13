/*
 * Callback interface that delivers one String, passed as json, to its implementer.
 */
package com.jalrodex.moku.callback;

public interface OnSuccessListener {
	public  void getJson(String json);
}

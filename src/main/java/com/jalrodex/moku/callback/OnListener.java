/*
 * Callback interface through which a caller receives a single String result.
 */
package com.jalrodex.moku.callback;

public interface OnListener {
	public  void getResult(String result);
}

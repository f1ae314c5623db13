/*
 * Generic wrapper that holds any payload in a single data field, set directly or through the
 * constructor.
 */
package com.jalrodex.moku.model;

public class RestIn<T> {

	public RestIn() {
	}

	public RestIn(T data) {
		this.data = data;
	}

	public T data;

}

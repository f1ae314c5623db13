/*
 * Request body carrying only the user id string.
 */
package com.jalrodex.moku.model;

public class MsgCentreIn {
	public String uid;
}

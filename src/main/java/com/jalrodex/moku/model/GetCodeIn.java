/*
 * Request body carrying a mobile number string and an integer type.
 */
package com.jalrodex.moku.model;

public class GetCodeIn {
	public String mobile;
	public int type;
}

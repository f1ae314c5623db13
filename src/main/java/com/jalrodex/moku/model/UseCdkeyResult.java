/*
 * Reply carrying an int type, error and message strings, and a Template.
 */
package com.jalrodex.moku.model;

public class UseCdkeyResult {

	public int type;
	public String error;
	public String message;
	
	public Template template;

}

/*
 * Request body with mobile, usr, pwd, code and deviceToken strings.
 */
package com.jalrodex.moku.model;

public class RegisterIn {
	public String mobile;
	public String usr;
	public String pwd;
	public String code;
	public String deviceToken;
}

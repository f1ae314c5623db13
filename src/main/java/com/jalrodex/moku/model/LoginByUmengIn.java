/*
 * Request body with three strings: openId, type and token.
 */
package com.jalrodex.moku.model;

public class LoginByUmengIn {
	public String openId;
	public String type;
	public String token;
}

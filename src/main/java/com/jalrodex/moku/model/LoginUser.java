/*
 * User record whose fields are all strings except the boolean isNew and the location list.
 */
package com.jalrodex.moku.model;

import java.util.List;

public class LoginUser {
	public String uid;
	public boolean isNew;
	public String nickname;
	public String mobile;
	public String gender;
	public List<String> location;
	public String time;

	public String type;
	public String openId;
}

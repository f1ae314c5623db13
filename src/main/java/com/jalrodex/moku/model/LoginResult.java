/*
 * Login reply fields; LoginResutDeserializer fills them from the nested data object of the reply.
 */
package com.jalrodex.moku.model;

import java.util.List;

public class LoginResult {
	public long uid;
	public boolean isNew;
	public String nickname;
	public int gender;
	public List<String> location;
	public long time;
	public int type;
	public int gid;
	public long openId;
}

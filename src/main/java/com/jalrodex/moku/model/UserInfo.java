/*
 * Groups a user-info request (In: uid, nickname, gender, location) and its reply (Out: message,
 * error, res flag, type) as nested classes.
 */
package com.jalrodex.moku.model;

import java.util.List;

public class UserInfo {
	public static class In {
		public String uid;
		public String nickname;
		public int gender;
		public List<String> location;
	}

	public static class Out {
		public String message;
		public String error;

		public boolean res;
		public int type;
	}
}

/*
 * Feed reply model: a needClear flag, a list of feed entries and a list of groups. Each feed entry
 * has a time, group id and node id, plus an info block holding a description and thumbnail and
 * image string arrays.
 */
package com.jalrodex.moku.model;

import java.util.List;

public class FeedsResponse {

	public boolean needClear;

	public List<FeedItem> feedsList;
	public List<GroupItem> groupList;

	public static class FeedItem {
		public long time;
		public long gid;
		public long nodeId;

		public FeedInfo info;
	}

	public static class FeedInfo {
		public String desc;
		public String[] thumbnail;
		public String[] image;
	}

	public static class GroupItem {
		public String name;
		public String avatar;
		public long id;

		public String desc;
	}

}

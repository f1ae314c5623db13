package com.jalrodex.moku.model;

import java.util.List;

/**
 * The message centre's new notices (getNoticeByTime): each with its icon, text, time in seconds
 * and where it leads.
 */
public class MsgModle {

	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public static class DataBean {
		private int id;
		private String icon;
		private String message;
		private long time;
		private JumpBean jump;

		public int getId() {
			return id;
		}

		public String getIcon() {
			return icon;
		}

		public String getMessage() {
			return message;
		}

		public long getTime() {
			return time;
		}

		public JumpBean getJump() {
			return jump;
		}

		/**
		 * Where the notice leads: type "webView" (url and the share fields), "modelList"
		 * (name) or "cloud".
		 */
		public static class JumpBean {
			private String type;
			private String title;
			private String url;
			private String shareUrl;
			private String shareTitle;
			private String shareText;
			private String name;

			public String getType() {
				return type;
			}

			public String getTitle() {
				return title;
			}

			public String getUrl() {
				return url;
			}

			public String getShareUrl() {
				return shareUrl;
			}

			public String getShareTitle() {
				return shareTitle;
			}

			public String getShareText() {
				return shareText;
			}

			public String getName() {
				return name;
			}
		}
	}
}

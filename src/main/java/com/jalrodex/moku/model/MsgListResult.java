/*
 * BaseResult subclass whose data list holds message entries; MsgListItem is a non-static inner
 * class whose fields carry their own comments.
 */
package com.jalrodex.moku.model;

import com.jalrodex.moku.rest.model.BaseResult;

import java.util.List;

public class MsgListResult extends BaseResult {
	
	public List<MsgListItem> data;
	
	
	
	public class MsgListItem {
		public String message;//消息文案
		public int type;//消息分类
		public String image;
		public long gid;//文案组ID
		public long time;//消息发布时间
		public long id;//消息ID
	}

}

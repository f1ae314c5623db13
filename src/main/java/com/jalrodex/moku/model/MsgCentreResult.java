/*
 * BaseResult subclass whose data list holds message entries; MsgItem is a non-static inner class
 * that implements Serializable.
 */
package com.jalrodex.moku.model;

import com.jalrodex.moku.rest.model.BaseResult;

import java.io.Serializable;
import java.util.List;

public class MsgCentreResult extends BaseResult {

	public List<MsgItem> data;

	public class MsgItem implements Serializable {
		public String typeName;
		public String message;
		public String icon;
		public long time;
		public long num;
		public long gid;
		public long typeId;
	}
}

/*
 * Request body with two long ids and a user id string.
 */
package com.jalrodex.moku.model;

public class MsgListIn {
	public long typeId;// 消息类别ID
	public long gid;// 文案组ID
	public String uid;
}

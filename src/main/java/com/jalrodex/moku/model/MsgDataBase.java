/*
 * An ActiveAndroid row for one message centre notice, saved in the MsgDataBase table, holding in
 * one flat record the fields that MsgModle splits between a notice and its JumpBean, each under a
 * column of the same name. Every field is read and written only through its plain getter and
 * setter, and the row's own key comes from Model.
 */
package com.jalrodex.moku.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A message centre notice kept on the device. mid is the server's notice id (the row key is
 * ActiveAndroid's own); time is in seconds; flag is "true" once read, "false" before.
 */
@Table(name = "MsgDataBase")
public class MsgDataBase extends Model {

	@Column(name = "mid")
	private int mid;
	@Column(name = "icon")
	private String icon;
	@Column(name = "message")
	private String message;
	@Column(name = "time")
	private long time;
	/**
	 * Holds the notice's jump type: "webView" goes with url and the share fields, "modelList" with
	 * name, and "cloud" with neither.
	 */
	@Column(name = "type")
	private String type;
	/**
	 * Kept as text, so a read check must compare strings; a null flag matches neither "true" nor
	 * "false".
	 */
	@Column(name = "flag")
	private String flag;
	@Column(name = "title")
	private String title;
	@Column(name = "url")
	private String url;
	@Column(name = "shareUrl")
	private String shareUrl;
	@Column(name = "shareTitle")
	private String shareTitle;
	@Column(name = "shareText")
	private String shareText;
	/**
	 * For a "modelList" jump, the template category the notice opens.
	 */
	@Column(name = "name")
	private String name;

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareText() {
		return shareText;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

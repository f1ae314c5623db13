/*
 * ORMLite-mapped row of the history table, with a generated integer key, an indexed historyId, and
 * plain string and boolean columns. The time column holds formatted text, which setTimeInMillis
 * produces.
 */
package com.jalrodex.moku.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;

@DatabaseTable(tableName = "history")
public class HistoryItem {

	@DatabaseField(generatedId = true)
	public int id;

	@DatabaseField(index = true)
	public String historyId;

	@DatabaseField
	public String time;

	@DatabaseField
	public String title;

	@DatabaseField
	public String thumb;

	@DatabaseField
	public String userConfig;
	
	@DatabaseField
	public boolean exported;

	/**
	 * Uses the default locale and time zone to minute precision, building a new formatter on each
	 * call; e.g. 0 millis in UTC gives "1970-01-01 00:00".
	 */
	public void setTimeInMillis(long timeInMillis) {
		time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(
				timeInMillis));
	}
}

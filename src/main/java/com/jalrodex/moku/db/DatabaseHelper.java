/*
 * OrmLite SQLite helper for the moku.db database, which holds a single table for HistoryItem. The
 * table is created when the database is first made, and any version change drops and recreates it,
 * so stored rows do not survive an upgrade. Two DAO views of that table are built lazily and
 * cached: getDao throws a checked SQLException, while getHistoryItemDao wraps errors in runtime
 * exceptions. close clears both caches, so a later call builds them again against a reopened
 * connection.
 */
package com.jalrodex.moku.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.jalrodex.moku.R;
import com.jalrodex.moku.model.HistoryItem;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "moku.db";
	private static final int DATABASE_VERSION = 1;

	private Dao<HistoryItem, Integer> mHistoryItemDao = null;
	private RuntimeExceptionDao<HistoryItem, Integer> mHistoryItemRuntimeDao = null;

	public DatabaseHelper(Context context) {
		// R.raw.ormlite_config gives OrmLite the table configuration, so DAOs are built from that
		// file rather than by reading annotations at runtime.
		super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connection) {
		try
		{
			Log.i(DatabaseHelper.class.getName(), "onCreate");
			TableUtils.createTable(connection, HistoryItem.class);
		} catch (SQLException e ) {
			Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
			// A failed table creation is fatal: the error is rethrown unchecked, so opening the
			// database fails rather than going on without the table.
			throw new RuntimeException(e);
		}
		getHistoryItemDao();
		long count = System.currentTimeMillis();
		Log.i(DatabaseHelper.class.getName(), "created new entries in onCreate: " + count);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connection, int oldVersion, int newVersion) {
		try {
			Log.i(DatabaseHelper.class.getName(), "onUpgrade");
			// The true flag makes the drop ignore errors such as a missing table, so the upgrade
			// still goes on to recreate it.
			TableUtils.dropTable(connection, HistoryItem.class, true);
			// 新しいテーブルを追加
			onCreate(database, connection);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

	public Dao<HistoryItem, Integer> getDao() throws SQLException {
		if (mHistoryItemDao == null) {
			mHistoryItemDao = getDao(HistoryItem.class);
		}
		return mHistoryItemDao;
	}

	public RuntimeExceptionDao<HistoryItem, Integer> getHistoryItemDao() {
		if (mHistoryItemRuntimeDao == null) {
			mHistoryItemRuntimeDao = getRuntimeExceptionDao(HistoryItem.class);
		}
		return mHistoryItemRuntimeDao;
	}

	@Override
	public void close() {
		super.close();
		mHistoryItemDao = null;
		mHistoryItemRuntimeDao = null;
	}
}

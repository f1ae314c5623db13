/*
 * Access layer for stored HistoryItem rows, reached through the shared DatabaseHelper obtained
 * from OpenHelperManager. Each method calls the cached DAO and turns a SQLException into a null or
 * false result instead of throwing, so callers must check what is returned. Only the constructor
 * throws, when the DAO cannot be built.
 */
package com.jalrodex.moku.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.jalrodex.moku.model.HistoryItem;

import java.sql.SQLException;
import java.util.List;
import java.util.Set;

public class HistoryStorage {

	Dao<HistoryItem, Integer> mDao;

	public HistoryStorage(Context context) {
		DatabaseHelper helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);

		try {
			mDao = helper.getDao();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public List<HistoryItem> getAllHistoryItems() {
		List<HistoryItem> results = null;

		try {
			results = mDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return results;
	}

	public HistoryItem getHistoryItemById(Integer id) {
		HistoryItem result = null;

		try {
			result = mDao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * createOrUpdate inserts or updates the row by id. The row's id is returned when at least one
	 * row changed; otherwise the result is null, including on error.
	 */
	public Integer saveHistoryItem(HistoryItem history) {
		try {
			if (mDao.createOrUpdate(history).getNumLinesChanged() > 0) {
				return mDao.extractId(history);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return null;
	}

	public boolean deleteHistoryItem(HistoryItem history) {
		boolean result;

		try {
			// True only when exactly one row was removed; a row that is not stored gives false.
			result = mDao.delete(history) == 1;
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * True only when every key was deleted. With keys {1, 2, 3} where only 1 and 2 exist, 2 rows
	 * are removed, but 2 != 3, so the result is false. An empty set gives false, and any
	 * exception, including from a null set, is swallowed as false.
	 */
	public boolean deleteHistoryItems(Set<Integer> keys) {
		boolean temp = false;
		try {
			int size = mDao.deleteIds(keys);
			temp = (size > 0 && size == keys.size());
		} catch (Throwable e) {
		}
		return temp;
	}
}

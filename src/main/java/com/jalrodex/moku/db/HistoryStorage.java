package com.jalrodex.moku.db;

import android.content.Context;

import com.j256.ormlite.a.l;
import com.j256.ormlite.android.apptools.a_2;
import com.jalrodex.moku.model.HistoryItem;

import java.sql.SQLException;
import java.util.List;
import java.util.Set;

/**
 * Wraps the HistoryItem DAO. Only construction throws; every other method turns an error into a
 * null or false result.
 */
public class HistoryStorage {

	l<HistoryItem, Integer> mDao;

	public HistoryStorage(Context context) {
		DatabaseHelper helper = a_2.a(context, DatabaseHelper.class);

		try {
			mDao = helper.getDao();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns null, not an empty list, when the query fails.
	 */
	public List<HistoryItem> getAllHistoryItems() {
		List<HistoryItem> results = null;

		try {
			results = mDao.b();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return results;
	}

	public HistoryItem getHistoryItemById(Integer id) {
		HistoryItem result = null;

		try {
			result = mDao.a(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns null both on an error and when the first check yields zero.
	 */
	public Integer saveHistoryItem(HistoryItem history) {
		try {
			if (mDao.g(history).c() > 0) {
				return mDao.m(history);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return null;
	}

	public boolean deleteHistoryItem(HistoryItem history) {
		boolean result;

		try {
			// True only when exactly one row was deleted.
			result = mDao.j(history) == 1;
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	public boolean deleteHistoryItems(Set<Integer> keys) {
		boolean temp = false;
		try {
			int size = mDao.b(keys);
			temp = (size == 1);
		} catch (Throwable e) {
		}
		return temp;
	}
}

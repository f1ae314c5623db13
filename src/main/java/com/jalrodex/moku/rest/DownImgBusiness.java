/*
 * Key-value store backed by one private SharedPreferences file, with values Base64-encoded on
 * write and decoded on read. setData is static, while getData, cleanAll and remove are instance
 * methods reached through DownImgClient's shared instance. setData and cleanAll write
 * asynchronously with apply, while remove writes synchronously with commit.
 */
package com.jalrodex.moku.rest;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.jalrodex.moku.MokuApplication;

public class DownImgBusiness {

	public static final String IMGINFO_FILE_NAME = "downimg_info_file";

	public static void setData(String key, String value) {
		SharedPreferences preferences = MokuApplication.getInstance().getSharedPreferences(IMGINFO_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		// An empty value is stored as-is and read back unchanged. Other values are encoded with
		// the default charset; e.g. "ab" becomes "YWI=" plus the trailing line break that DEFAULT
		// adds. A null value passes this check and fails at getBytes.
		if (!"".equals(value)) {
			byte[] bytes = value.getBytes();
			value = new String(Base64.encode(bytes, Base64.DEFAULT));
		}
		edit.putString(key, value);
		edit.apply();
	}

	/**
	 * Returns "" when the application instance is null, the key is missing or the stored text is
	 * empty; otherwise it decodes the stored Base64 text with the default charset.
	 */
	public String getData(String key) {
		String temp = "";
		Context application = MokuApplication.getInstance();
		if (application != null) {
			SharedPreferences preferences = application
					.getSharedPreferences(IMGINFO_FILE_NAME,
							Context.MODE_PRIVATE);
			temp = preferences.getString(key, "");
		}
		if (temp == null) {
			temp = "";
		}
		return !TextUtils.isEmpty(temp) ? new String(Base64.decode(
				temp.getBytes(), Base64.DEFAULT)) : temp;
	}

	/**
	 * Removes every key in this preferences file, asynchronously.
	 */
	public void cleanAll() {
		MokuApplication.getInstance().getSharedPreferences(IMGINFO_FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();

	}

	public void remove(String key) {
		// Only an empty key is skipped; a null key passes this check.
		if (!"".equals(key)) {
			SharedPreferences preferences = MokuApplication.getInstance().getSharedPreferences(IMGINFO_FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = preferences.edit();
			edit.remove(key);
			// commit writes synchronously; its boolean result is ignored.
			edit.commit();
		}
	}

}

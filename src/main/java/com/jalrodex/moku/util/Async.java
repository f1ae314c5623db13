/*
 * Fetches the text at the URL passed as the first execute argument on a background thread, then
 * hands it to the listener on the UI thread.
 */
package com.jalrodex.moku.util;

import android.os.AsyncTask;

import com.jalrodex.moku.callback.OnListener;

public class Async extends AsyncTask<String, Void, String> {

	private OnListener listener;
	
	public Async(OnListener listener) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = HttpUtils.getTextFromUrl(params[0]);
		return result;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		listener.getResult(result);
	}

}

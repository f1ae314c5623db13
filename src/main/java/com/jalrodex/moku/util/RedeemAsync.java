package com.jalrodex.moku.util;

import android.os.AsyncTask;

import com.jalrodex.moku.activity.RedeemActivity;

/**
 * Fetches the text at params[0] off the main thread and hands it to RedeemActivity.callback on the
 * main thread. The callback is read only when the text arrives, so it may be set after execute.
 * Nothing is delivered when the request fails.
 */
public class RedeemAsync extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
        return HttpUtils.getTextFromUrl(params[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null && RedeemActivity.callback != null) {
            RedeemActivity.callback.getString(result);
        }
    }
}

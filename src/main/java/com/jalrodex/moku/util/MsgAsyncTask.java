package com.jalrodex.moku.util;

import android.os.AsyncTask;

import com.jalrodex.moku.callback.OnSuccessListener;

/**
 * Fetches the messages JSON at params[0] off the main thread and hands it to the listener on the
 * main thread. Nothing is delivered when the request fails.
 */
public class MsgAsyncTask extends AsyncTask<String, Void, String> {

    private final OnSuccessListener listener;

    public MsgAsyncTask(OnSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        return HttpUtils.getTextFromUrl(params[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            listener.getJson(result);
        }
    }
}

/*
 * Parses the string response into a PersonalSticker with the given Gson, stores its data list as
 * the activity's categories, then queues PersonalStickerInitTask on the UI thread. Errors are
 * ignored.
 */
package com.jalrodex.moku.activity;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.PersonalSticker;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PersonalStickerCallback extends StringCallback{
    final PersonalStickerActivity activity;

    final Gson gson;

    PersonalStickerCallback(PersonalStickerActivity activity, Gson gson) {
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public void onResponse(String response, int id) {
        PersonalSticker personalSticker=gson.fromJson(response,PersonalSticker.class);
        activity.categories=personalSticker.getData();
        // The categories are assigned before the task is queued, so the task reads the new list.
        activity.runOnUiThread(new PersonalStickerInitTask(this));
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}

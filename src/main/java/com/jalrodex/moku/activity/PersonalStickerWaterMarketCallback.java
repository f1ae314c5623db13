/*
 * Parses the personal-sticker JSON response with the shared Gson and stores its data list in the
 * activity's categories. It then queues a PersonalWaterMarketSetupRunnable on the UI thread, which
 * builds the views from that stored list. A failed request is only logged, so the screen is left
 * as it was.
 */
package com.jalrodex.moku.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.PersonalSticker;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PersonalStickerWaterMarketCallback extends StringCallback {
    final PersonalWaterMarketActivity activity;

    final Gson gson;


    PersonalStickerWaterMarketCallback(PersonalWaterMarketActivity personalWaterMarketActivity, Gson gson) {
        this.activity = personalWaterMarketActivity;
        this.gson = gson;
    }

    @Override
    public void onResponse(String response, int i) {
        Log.i("loadDataFromNet", "response");
        this.activity.categories = ((PersonalSticker) this.gson.fromJson(response, PersonalSticker.class)).getData();
        this.activity.runOnUiThread(new PersonalWaterMarketSetupRunnable(this));
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        Log.i("onError", String.valueOf(exception.getMessage()));
    }
}

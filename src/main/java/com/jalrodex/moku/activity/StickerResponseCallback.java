/*
 * Handles the sticker package list response. Unless the body contains the server's parameter-error
 * text, it parses it as MySticker. On a success status it stores the sticker groups on the
 * activity and sets up the pager on the UI thread.
 */
package com.jalrodex.moku.activity;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.MySticker;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 请求贴图包
 */

class StickerResponseCallback extends StringCallback {
    final StickerActivity activity;
    final Gson gson;

    StickerResponseCallback(StickerActivity activity, Gson gson) {
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        if (!response.contains("调用接口时传入参数有误")) {
            MySticker mySticker = gson.fromJson(response, MySticker.class);
            if (mySticker.getStatus().equals("success")) {
                activity.teamStickerGroups = mySticker.getData().getSticker();
                // Pager setup is posted after the groups are stored, so it sees the new data.
                activity.runOnUiThread(new PagerSetupRunnable(this));
            }
        }
    }
}

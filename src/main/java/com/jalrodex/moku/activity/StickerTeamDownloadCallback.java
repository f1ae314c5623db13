/*
 * Reports a sticker download's outcome to the screen that owns the adapter. On failure it shows a
 * short toast and the screen stays open; on success it hands the sticker on through the event bus
 * and closes the screen.
 */
package com.jalrodex.moku.activity;

import android.widget.Toast;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads a sticker to destFileDir/destFileName. On completion it posts the CDN address, not the
 * local file.
 */
class StickerTeamDownloadCallback extends FileCallBack {
    final StickerActivity.StickerAdapter adapter;

    final String path;


    StickerTeamDownloadCallback(StickerActivity.StickerAdapter stickerAdapter, String destFileDir, String destFileName, String path) {
        super(destFileDir, destFileName);
        this.adapter = stickerAdapter;
        this.path = path;
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        Toast.makeText(this.adapter.activity, "下载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(File file, int i) {
        String url = "http://cdn.example/" + this.path;
        EventBus.getDefault().post(url);
        // Posting comes before finish, so subscribers get the address while the activity is still
        // alive.
        this.adapter.activity.finish();
    }
}

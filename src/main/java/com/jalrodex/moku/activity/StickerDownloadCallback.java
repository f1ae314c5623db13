/*
 * Tracks one sticker download for PersonalStickerDetailActivity through FileCallBack. Progress
 * drives the pb bar, and an error hides it and toasts a failure. On success the file goes to
 * saveToGallery and the sticker id is recorded in MainActivity.stickerDao. The download button
 * then becomes a fixed "downloaded" label, and entry gets a new item-click listener.
 */
package com.jalrodex.moku.activity;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.jalrodex.moku.bean.StickerDownLoad;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

class StickerDownloadCallback extends FileCallBack {
    final PersonalStickerDetailActivity detailActivity;

    StickerDownloadCallback(PersonalStickerDetailActivity personalStickerDetailActivity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.detailActivity = personalStickerDetailActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.detailActivity.pb.setVisibility(View.GONE);
        Toast.makeText(this.detailActivity, "下载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // progress is scaled by 100 and truncated, so 0.427 sets the bar to 42.
        this.detailActivity.pb.setProgress((int) (progress * 100.0f));
    }

    @Override
    public void onResponse(File response, int id) {
        this.detailActivity.saveToGallery(response.getAbsolutePath(), Environment.getExternalStorageDirectory().getAbsolutePath());
        this.detailActivity.pb.setVisibility(View.GONE);
        StickerDownLoad downLoadSticker = new StickerDownLoad();
        // stickerid is stored as text, built by concatenating stickerId with "".
        downLoadSticker.setStickerid(this.detailActivity.stickerId + "");
        MainActivity.stickerDao.insert(downLoadSticker);
        this.detailActivity.tvDownLoad.setText("已下载");
        this.detailActivity.tvDownLoad.setBackgroundColor(-1118482);
        this.detailActivity.tvDownLoad.setTextColor(-16777216);
        // Making the button unclickable stops a second download being started from it.
        this.detailActivity.tvDownLoad.setClickable(false);
        this.detailActivity.entry.setOnItemClickListener(new PersonalStickerEventClickListener(this));
    }
}

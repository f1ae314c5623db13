/*
 * Download callback for a sticker archive. Progress updates the bar, and an error hides the bar
 * and makes the download button clickable again. A finished file is extracted to external storage
 * and recorded through the sticker DAO, and the button is switched to a fixed "已下载" state. Finally
 * the sticker grid gets a new item listener built from this callback.
 */
package com.jalrodex.moku.activity;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.bean.StickerDownLoad;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

class StickerFileCallBack extends FileCallBack {
    final StickerDetailActivity activity;

    StickerFileCallBack(StickerDetailActivity activity,String destDir, String destFileName){
        super(destDir,destFileName);
        this.activity=activity;

    }




    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // Progress is scaled by 100 and truncated, so 0.427 sets the bar to 42.
        activity.progressBar.setProgress((int) (100 * progress));
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.progressBar.setVisibility(View.GONE);
        // Making the button clickable again lets the user retry; a successful download disables it
        // for good.
        activity.downloadButton.setClickable(true);
        Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(File file, int id) {
        // Extraction runs before the download record is saved, so the record is only written after
        // extractSticker returns.
        activity.extractSticker(file.getAbsolutePath(), Environment.getExternalStorageDirectory().getAbsolutePath());
        activity.progressBar.setVisibility(View.GONE);
        StickerDownLoad stickerDownLoad = new StickerDownLoad();
        stickerDownLoad.setStickerid(activity.stickerId + "");
        MainActivity.stickerDao.save(stickerDownLoad);

        activity.buttonLabel = "已下载";
        activity.downloadButton.setText(activity.buttonLabel);
        activity.downloadButton.setBackgroundColor(0xffeeeeee);
        activity.downloadButton.setTextColor(0xff000000);
        activity.downloadButton.setClickable(false);
        CustomEventUtils.recordDownload("sticker", activity.stickerId, activity.zipUrl);

        // Replaces the grid's item listener with one built from this callback, now that the
        // sticker files exist.
        activity.stickerGrid.setOnItemClickListener(new StickerDownloadedItemClickListener(this));
    }
}

/*
 * Handles a font file download for the tool screen. Download progress drives a pie progress view.
 * On success the file is renamed into the font directory, loaded as a Typeface, cached in the
 * application-wide map under the font's regular name, and then selected in the activity at the
 * stored position. On both success and error the progress view is hidden and the image view is
 * shown again.
 */
package com.jalrodex.moku.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.bean.Font;
import com.jalrodex.moku.view.PieProgress;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

class FontDownloadCallback extends FileCallBack {
    final ToolActivity activity;
    final PieProgress progressBar;
    final Font font;
    final ImageView imageView;
    final String tag;
    final int position;

    FontDownloadCallback(ToolActivity activity, String destDir, String destFileName, PieProgress progressBar, Font font, ImageView imageView, String tag, int position) {
        super(destDir, destFileName);
        this.activity = activity;
        this.progressBar = progressBar;
        this.font = font;
        this.imageView = imageView;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        // progress is a fraction from 0 to 1, so multiplying by 100 gives a percentage; for
        // example, 0.425 becomes 42 after the int cast truncates it.
        progressBar.setProgress((int) (100 * progress));
    }

    @Override
    public void onResponse(File response, int id) {
        progressBar.setVisibility(View.GONE);
        font.setDownloaded(true);
        imageView.setVisibility(View.VISIBLE);
        CustomEventUtils.recordDownload("font", String.valueOf(font.getFontId()), tag);
        // The file name is everything after the last slash of the font URL, so a URL ending in
        // /fonts/a.ttf yields a.ttf; with no slash, lastIndexOf gives -1 and the whole URL is
        // used.
        String fontFilePath = AppConfig.fontDownloadPath + File.separator + font.getFontUrl().substring(font.getFontUrl().lastIndexOf("/") + 1, font.getFontUrl().length());
        String name = font.getFontUrl().substring(font.getFontUrl().lastIndexOf("/") + 1, font.getFontUrl().length());
        // The Typeface is created and the font selected only when the rename succeeds, because the
        // font is loaded from the renamed path.
        boolean istrue = response.renameTo(new File(AppConfig.fontDownloadPath, name));
        if (istrue) {
            Typeface typeFace = Typeface.createFromFile(fontFilePath);
            MokuApplication.typefaces.put(font.getRegularName(), typeFace);
            activity.selectFont(position, font);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();

    }

}

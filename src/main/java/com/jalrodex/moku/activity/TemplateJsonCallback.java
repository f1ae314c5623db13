/*
 * Parses a downloaded template's JSON and reports to TemplateActivity's handler: what 4 with a
 * filled DownLoadTemplateBean on success, what 3 with only the progress view on failure. The
 * stored views and template entry are passed through, so the handler can update the same card that
 * started the download.
 */
package com.jalrodex.moku.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.bean.EditTemplateBean;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.view.PieProgress;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 模板json下载完成：成功发4（带DownLoadTemplateBean），失败发3（带进度条）
 */
class TemplateJsonCallback extends StringCallback {
    final TemplateActivity activity;
    final PieProgress progress;
    final TemplatesBean.TemplateBean bean;
    final View cover;
    final ImageView loadingIcon;

    TemplateJsonCallback(TemplateActivity activity, PieProgress progress, TemplatesBean.TemplateBean bean, View cover, ImageView loadingIcon) {
        this.activity = activity;
        this.progress = progress;
        this.bean = bean;
        this.cover = cover;
        this.loadingIcon = loadingIcon;
    }

    @Override
    public void onResponse(String response, int id) {
        DownLoadTemplateBean downLoadTemplateBean = new DownLoadTemplateBean();
        try {
            // A JsonParseException is routed to onError with a null Call, so malformed JSON
            // reports the same way as a network failure, and no what-4 message is sent.
            downLoadTemplateBean.editTemplateBean = new Gson().fromJson(response, EditTemplateBean.class);
        } catch (JsonParseException e) {
            onError(null, e, id);
            return;
        }
        downLoadTemplateBean.templateID = bean.id;
        downLoadTemplateBean.templateJson = response;
        downLoadTemplateBean.templateProgress = progress;
        downLoadTemplateBean.templateCover = cover;
        downLoadTemplateBean.templateLoadingIcon = loadingIcon;
        downLoadTemplateBean.hasModule = bean.hasModule;
        downLoadTemplateBean.downLoadUrl = bean.downloadUrl;
        Message msg = new Message();
        msg.obj = downLoadTemplateBean;
        msg.what = 4;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Message msg = new Message();
        // Only the progress view travels with what 3, since the call, exception and id are
        // dropped; the handler cannot tell a parse failure from a network one.
        msg.obj = progress;
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }
}

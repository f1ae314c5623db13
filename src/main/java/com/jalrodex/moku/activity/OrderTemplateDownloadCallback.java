/*
 * Handles the JSON response of a template download request and reports to the activity through its
 * mHandler, so the result is acted on by that Handler rather than here. A parsable body is packed,
 * with the template's id, the raw JSON, the parsed bean and the item's progress, cover and loading
 * icon views, into a DownLoadTemplateBean sent as message 4. Any failure sends the PieProgress as
 * message 3.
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

class OrderTemplateDownloadCallback extends StringCallback {
    final OrderTemplateActivity activity;

    /**
     * The template being downloaded; its id and hasModule flag are copied into the message
     * payload.
     */
    final TemplatesBean.TemplateBean bean;
    final View cover;
    final ImageView loadingIcon;
    final PieProgress progress;

    OrderTemplateDownloadCallback(OrderTemplateActivity activity, PieProgress pieProgress, TemplatesBean.TemplateBean templateBean, View view, ImageView imageView) {
        this.activity = activity;
        this.progress = pieProgress;
        this.bean = templateBean;
        this.cover = view;
        this.loadingIcon = imageView;
    }

    @Override
    public void onResponse(String str, int i) {
        DownLoadTemplateBean downLoadTemplateBean = new DownLoadTemplateBean();
        EditTemplateBean editTemplateBean;
        try {
            editTemplateBean = new Gson().fromJson(str, EditTemplateBean.class);
        } catch (JsonParseException e) {
            // A body that Gson can't parse takes the same path as a network error, passing a null
            // Call, which onError never reads.
            onError(null, e, i);
            return;
        }
        downLoadTemplateBean.templateID = this.bean.id;
        // The raw string is kept alongside the parsed bean, so both forms reach the handler.
        downLoadTemplateBean.templateJson = str;
        downLoadTemplateBean.editTemplateBean = editTemplateBean;
        downLoadTemplateBean.templateProgress = this.progress;
        downLoadTemplateBean.templateCover = this.cover;
        downLoadTemplateBean.templateLoadingIcon = this.loadingIcon;
        downLoadTemplateBean.hasModule = this.bean.hasModule;
        Message message = new Message();
        message.obj = downLoadTemplateBean;
        message.what = 4;
        this.activity.mHandler.sendMessage(message);
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Message message = new Message();
        // Only this item's PieProgress is sent as the payload.
        message.obj = this.progress;
        message.what = 3;
        this.activity.mHandler.sendMessage(message);
    }
}

package com.jalrodex.moku.fragment;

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
 * Delivers the template-download result to the fragment's handler: code 3 with the progress view
 * on failure, code 4 with a filled DownLoadTemplateBean on success.
 */
class TemplateExclusiveJsonDownloadCallback extends StringCallback {
    final ExclusiveFragment fragment;
    final PieProgress progress;
    final TemplatesBean.TemplateBean bean;
    final View view;
    final ImageView icon;

    TemplateExclusiveJsonDownloadCallback(ExclusiveFragment fragment, PieProgress progress, TemplatesBean.TemplateBean bean, View view, ImageView icon) {
        super();
        this.fragment = fragment;
        this.progress = progress;
        this.bean = bean;
        this.view = view;
        this.icon = icon;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Message message = new Message();
        message.obj = progress;
        message.what = 3;
        // The handler tells outcomes apart only by what: 3 here, 4 for success. The progress view
        // is passed so its failure state can be shown.
        fragment.handler.sendMessage(message);
    }

    @Override
    public void onResponse(String json, int id) {
        DownLoadTemplateBean downLoadTemplateBean = new DownLoadTemplateBean();
        // Gson throws on malformed JSON, which is reported through onError.
        EditTemplateBean editTemplateBean;
        try {
            editTemplateBean = new Gson().fromJson(json, EditTemplateBean.class);
        } catch (JsonParseException e) {
            onError(null, e, id);
            return;
        }
        downLoadTemplateBean.templateID = bean.id;
        // The raw JSON is kept alongside the parsed object, so both forms reach the handler.
        downLoadTemplateBean.templateJson = json;
        downLoadTemplateBean.editTemplateBean = editTemplateBean;
        downLoadTemplateBean.templateProgress = progress;
        downLoadTemplateBean.templateCover = view;
        downLoadTemplateBean.templateLoadingIcon = icon;
        downLoadTemplateBean.hasModule = bean.hasModule;
        downLoadTemplateBean.downLoadUrl = bean.downloadUrl;
        Message message = new Message();
        message.obj = downLoadTemplateBean;
        message.what = 4;
        fragment.handler.sendMessage(message);
    }
}

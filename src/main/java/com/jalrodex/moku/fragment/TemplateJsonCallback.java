/*
 * Handles the response for a template's description JSON. The text is parsed into an
 * EditTemplateBean and packed, along with the raw text, the template's download data and the views
 * that show its progress, into a DownLoadTemplateBean sent to the fragment's handler. Parse
 * failures and network failures both send the progress view, in the same message type that
 * TemplateDownloadCallback uses for errors.
 */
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

class TemplateJsonCallback extends StringCallback {
  final TemplateFragment fragment;

  final TemplatesBean.TemplateBean templateBean;

  final View templateCover;

  final ImageView templateLoadingIcon;

  final PieProgress templateProgress;

  TemplateJsonCallback(
      final TemplateFragment fragment,
      final PieProgress templateProgress,
      final TemplatesBean.TemplateBean templateBean,
      final View templateCover,
      ImageView templateLoadingIcon) {
    this.fragment = fragment;
    this.templateProgress = templateProgress;
    this.templateBean = templateBean;
    this.templateCover = templateCover;
    this.templateLoadingIcon = templateLoadingIcon;
  }

  @Override
  public void onResponse(String response, int id) {
    DownLoadTemplateBean templateBean1 = new DownLoadTemplateBean();
    // Malformed json makes Gson throw here, which is reported through onError for this template.
    EditTemplateBean editTemplateBean;
    try {
      // Gson returns null rather than throwing for an empty body, so such a response goes on with
      // a null editTemplateBean.
      editTemplateBean = new Gson().fromJson(response, EditTemplateBean.class);
    } catch (JsonParseException e) {
      // call is null because there is no OkHttp call at hand; onError does not read it.
      onError(null, e, id);
      return;
    }
    templateBean1.templateID = templateBean.id;
    // The unparsed text travels with the parsed bean, so later steps get both.
    templateBean1.templateJson = response;
    templateBean1.editTemplateBean = editTemplateBean;
    templateBean1.templateProgress = templateProgress;
    templateBean1.templateCover = templateCover;
    templateBean1.templateLoadingIcon = templateLoadingIcon;
    templateBean1.hasModule = templateBean.hasModule;
    templateBean1.downLoadUrl = templateBean.downloadUrl;
    Message msg=new Message();
    msg.obj=templateBean1;
    msg.what= 4;
    fragment.handler.sendMessage(msg);
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    Message msg = new Message();
    msg.obj = templateProgress;
    msg.what = 3;
    fragment.handler.sendMessage(msg);
  }
}

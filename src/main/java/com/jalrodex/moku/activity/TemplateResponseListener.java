/*
 * Receives the template list response for TemplateActivity. It stores the parsed list and reports
 * the outcome to the activity's handler: 0 on success, 1 on failure.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class TemplateResponseListener extends DefaultResponseListener {
    final TemplateActivity activity;

    TemplateResponseListener(TemplateActivity templateActivity) {
        this.activity = templateActivity;
    }

    @Override
    public void onFailure(Exception e, int i) {
        this.activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(ResponseMessage message, int i) {
        // The list is stored before the message is sent, so the handler sees the new categories
        // when it processes message 0.
        this.activity.categories = message.getListData(TemplatesBean.class);
        this.activity.handler.sendEmptyMessage(0);
    }
}

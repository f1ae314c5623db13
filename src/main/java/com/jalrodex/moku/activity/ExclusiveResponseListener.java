/*
 * Flattens the exclusive-template reply for TemplateActivity: on success the nested groups are
 * joined in their order and handed to convertExclusive before handler message 5 is sent, while any
 * failure sends only message 6.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.ExclusiveBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队专属模板：合并各组后交给TemplateActivity，成功发5，失败发6
 */
class ExclusiveResponseListener extends DefaultResponseListener {
    final TemplateActivity activity;

    ExclusiveResponseListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int i) {
        activity.handler.sendEmptyMessage(6);
    }

    @Override
    public void onSuccess(ResponseMessage message, int i) {
        ExclusiveBean exclusiveBean = message.getSimpleData(ExclusiveBean.class);
        List<ExclusiveBean.TemplatBean> merged = new ArrayList<>();
        // A null bean or null templet still reaches convertExclusive as an empty list, and message
        // 5 is still sent.
        if (exclusiveBean != null && exclusiveBean.templet != null) {
            for (List<ExclusiveBean.TemplatBean> group : exclusiveBean.templet) {
                merged.addAll(group);
            }
        }
        activity.convertExclusive(merged);
        activity.handler.sendEmptyMessage(5);
    }
}

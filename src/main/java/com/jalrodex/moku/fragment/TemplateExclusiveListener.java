/*
 * Handles the exclusive-template request for TemplateFragment. On success, all groups are
 * flattened into one list in order, stored on the fragment, and message 5 is sent to its handler.
 * On failure, message 6 is sent. TemplateMessageHandler decides from those codes whether to build
 * tabs.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.ExclusiveBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

class TemplateExclusiveListener extends DefaultResponseListener {
    final TemplateFragment fragment;

    TemplateExclusiveListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e, int requestId) {
        fragment.handler.sendEmptyMessage(6);
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestId) {
        ExclusiveBean exclusiveBean = response.getSimpleData(ExclusiveBean.class);
        List<ExclusiveBean.TemplatBean> merged = new ArrayList<>();
        // For example, groups [[a, b], [c]] become [a, b, c].
        for (int i = 0; i < exclusiveBean.templet.size(); i++) {
            List<ExclusiveBean.TemplatBean> group = exclusiveBean.templet.get(i);
            for (int j = 0; j < group.size(); j++) {
                merged.add(group.get(j));
            }
        }
        fragment.setExclusiveTemplates(merged);
        fragment.handler.sendEmptyMessage(5);
    }
}

/*
 * Handles the template-category request. On success the category list is stored on
 * TemplateFragment and message 0 is sent to its handler. On failure message 1 is sent, which only
 * closes the loading dialog.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class TemplateLoadListener extends DefaultResponseListener {
    final TemplateFragment fragment;

    TemplateLoadListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e, int requestId) {
        fragment.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestId) {
        fragment.templateCategories = response.getListData(TemplatesBean.class);
        fragment.handler.sendEmptyMessage(0);
    }
}

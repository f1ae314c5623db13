/*
 * Stores the membership page's template list from the server reply on the fragment and gives the
 * same list to the template adapter. Failures are ignored, leaving any earlier templates in place.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class MembershipTemplateListener implements NetWorkUtils.OnResponseListener {
    final MembershipBenefitsFragment fragment;

    MembershipTemplateListener(MembershipBenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestId) {
        fragment.templates = response.getListData(TemplatesBean.TemplateBean.class);
        fragment.templateAdapter.setTemplates(fragment.templates);
    }

    @Override
    public void onFailure(Exception e, int requestId) {}
}

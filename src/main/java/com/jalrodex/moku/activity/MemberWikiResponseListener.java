/*
 * Handles the member wiki list request. On success, the reply is parsed into WikiItemInfoBean
 * items for the adapter. In both outcomes, the loading dialog is dismissed and the pull-to-refresh
 * indicator is stopped.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class MemberWikiResponseListener implements NetWorkUtils.OnResponseListener {
    final MemberWikiActivity activity;
    MemberWikiResponseListener(MemberWikiActivity memberWikiActivity) {
        this.activity = memberWikiActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        this.activity.dismissLoadingDialog();
        // getListData is given the bean class so each element of the reply's list is built as a
        // WikiItemInfoBean.
        List listData = responseMessage.getListData(WikiItemInfoBean.class);
        this.activity.adapter.setItems(listData);
        this.activity.mRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(Exception exception, int i) {
        this.activity.dismissLoadingDialog();
        // A failure leaves the adapter's current items as they were.
        this.activity.mRefresh.setRefreshing(false);
    }
}

/*
 * Handles the reply to a report request from CommunityDetailAdapter. Both outcomes dismiss the
 * loading dialog; success also shows a toast, and failure first runs the default failure handling.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class CommunityReportListener extends DefaultResponseListener {
    final CommunityDetailAdapter adapter;

    CommunityReportListener(CommunityDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFailure(Exception exception, int code) {
        super.onFailure(exception, code);
        LoadingDialogUtils.dismiss();
    }

    public void onSuccess(ResponseMessage message, int code) {
        LoadingDialogUtils.dismiss();
        MessageUtils.showToast("举报成功");
    }
}

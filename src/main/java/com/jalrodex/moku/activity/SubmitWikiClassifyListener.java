/*
 * Loads the wiki classification list. The loading dialog closes on both outcomes. On success
 * classifyList is replaced by the parsed WikiClassifyBean list and the classify adapter is
 * notified.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiClassifyBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class SubmitWikiClassifyListener implements NetWorkUtils.OnResponseListener {
    final SubmitWikiInfoActivity activity;

    SubmitWikiClassifyListener(SubmitWikiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        activity.dismissLoadingDialog();

    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.dismissLoadingDialog();
        // On failure this assignment is skipped, and classifyList keeps whatever it held before.
        activity.classifyList = responseMessage.getListData(WikiClassifyBean.class);
        activity.classifyAdapter.notifyDataSetChanged();
    }

}

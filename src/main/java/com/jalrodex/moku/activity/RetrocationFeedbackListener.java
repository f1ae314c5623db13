/*
 * Reports the result of a feedback submission. Success shows a completion toast and finishes the
 * activity, while failure shows a try-later toast and leaves the activity open.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class RetrocationFeedbackListener implements NetWorkUtils.OnResponseListener {
    final RetrocationActivity activity;

    RetrocationFeedbackListener(RetrocationActivity activity){

        this.activity=activity;
    }

    @Override
    public void onSuccess(ResponseMessage msg, int moduleId) {
        MessageUtils.showToast("您的反馈提交完毕");
        activity.finish();
    }

    @Override
    public void onFailure(Exception e, int moduleId) {
        MessageUtils.showToast("你的反馈提交失败，请稍后再试！");

    }
}

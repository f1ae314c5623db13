package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

/**
 * Answer to a sent reply: on success the input is emptied and the replies reload from page 1.
 */
class ReplyResponseListener implements NetWorkUtils.OnResponseListener {
    final ReplyMessageActivity activity;

    ReplyResponseListener(ReplyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage message, int code) {
        MessageUtils.showToast("回复成功");
        activity.etContent.setText("");
        activity.page = 1;
        activity.loadReplies();
    }

    @Override
    public void onFailure(Exception e, int code) {
        MessageUtils.showToast(e.getMessage());
    }
}

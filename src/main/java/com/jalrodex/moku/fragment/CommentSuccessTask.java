/*
 * Runs after a comment is posted: when the server reply mentions success, it confirms with a toast
 * and reloads the owning fragment's messages.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.ResponseMessage;

class CommentSuccessTask implements Runnable {
    final MessageReplyResponseListener listener;
    final ResponseMessage response;

    CommentSuccessTask(MessageReplyResponseListener messageResponseListener2, ResponseMessage responseMessage) {
        this.listener = messageResponseListener2;
        this.response = responseMessage;
    }

    @Override
    public void run() {
        // This is a substring test, so any reply text containing success counts; for any other
        // reply nothing happens.
        if (this.response.getResponse().contains("success")) {
            MessageUtils.showToast("评论成功");
            listener.fragment.pageNum = 1;
            listener.fragment.loadMessages();
        }
    }
}

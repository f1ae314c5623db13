/*
 * Runs on the UI thread after a forum comment request returns. When the reply reports success, it
 * reloads the messages starting from the first page.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.ResponseMessage;

class CommentSuccessRunnable implements Runnable {
    final ResponseMessage message;
    final ForumCommentResponseListener listener;

    CommentSuccessRunnable(ForumCommentResponseListener forumCommentResponseListener, ResponseMessage responseMessage) {
        this.listener = forumCommentResponseListener;
        this.message = responseMessage;
    }

    @Override
    public void run() {
        // Any reply whose text lacks the substring success is ignored, so no toast is shown and
        // nothing is reloaded.
        if (!this.message.getResponse().contains("success")) {
            return;
        }
        MessageUtils.showToast("评论成功");
        // The page number is reset first, so loadMessages fetches page 1 and not whatever page
        // scrolling had reached.
        this.listener.activity.pageNum = 1;
        this.listener.activity.loadMessages();
    }
}

/*
 * Receives the result of posting a forum comment. On success, CommentSuccessRunnable is handed the
 * reply on the UI thread; on failure, the exception message is shown as a toast.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class ForumCommentResponseListener implements NetWorkUtils.OnResponseListener {
    final ForumMsgActivity activity;

    ForumCommentResponseListener(ForumMsgActivity forumMsgActivity) {
        this.activity = forumMsgActivity;
    }

    @Override
    public void onFailure(Exception e, int i) {
        MessageUtils.showToast(e.getMessage());
    }

    @Override
    public void onSuccess(ResponseMessage message, int i) {
        // The work moves to the UI thread, where the runnable shows its toast and reloads the
        // activity's message list.
        this.activity.runOnUiThread(new CommentSuccessRunnable(this, message));
    }
}

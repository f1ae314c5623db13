/*
 * Checks the reply box of its ReplyMessageActivity on click. It calls sendReply only when the
 * trimmed text is non-empty and its length is not exactly two more than a reference length. That
 * reference is pendingText, or the nick name when pendingText is null; with neither set, nothing
 * is sent.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class CommentSubmitListener implements View.OnClickListener {
    final ReplyMessageActivity activity;
    CommentSubmitListener(ReplyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String content = activity.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MessageUtils.showToast("请输入评论");
        } else {
            if (activity.pendingText != null) {
                // Only lengths are compared, so with a 3-character pendingText any 5-character
                // trimmed input gets the prompt.
                if (content.length() == activity.pendingText.length() + 2) {
                    MessageUtils.showToast("请输入评论");
                } else {
                    activity.sendReply();
                }
            }
            if (activity.pendingText == null && activity.contentBean.getNickName() != null) {
                if (content.length() == (activity.contentBean.getNickName().length() + 2)) {
                    MessageUtils.showToast("请输入评论");
                } else {
                    activity.sendReply();
                }
            }
        }
    }
}

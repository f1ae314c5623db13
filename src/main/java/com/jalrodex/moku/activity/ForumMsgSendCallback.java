/*
 * Takes the text entered for a forum reply: empty text is rejected with a toast, otherwise it goes
 * with the original NewMessage to ForumMsgActivity.sendReply.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.NewMessage;
import com.xiaopo.flying.sticker.tools.h;

class ForumMsgSendCallback implements h.a_2 {
    final ForumMsgItemClickListener itemClickListener;
    final NewMessage message;

    ForumMsgSendCallback(ForumMsgItemClickListener forumMsgItemClickListener, NewMessage newMessage) {
        this.itemClickListener = forumMsgItemClickListener;
        this.message = newMessage;
    }

    @Override
    public void a(View inputView, String inputText) {
        TextView tv = (TextView) inputView;
        // TextUtils.isEmpty treats null and "" as empty but not whitespace, so a reply made only
        // of spaces is still sent.
        if (TextUtils.isEmpty(inputText)) {
            MessageUtils.showToast("不能发送空消息");
        } else {
            this.itemClickListener.forumMsgActivity.sendReply(this.message, inputText);
        }
    }
}

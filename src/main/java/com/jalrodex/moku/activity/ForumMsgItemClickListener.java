/*
 * Answers a reply click in the forum message list. It inflates text_item_message and hands the
 * layout's TextView to a new h, together with a ForumMsgSendCallback bound to the clicked message,
 * then shows it.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import com.jalrodex.moku.Adapter.MessageAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.NewMessage;
import com.xiaopo.flying.sticker.tools.h;

class ForumMsgItemClickListener implements MessageAdapter.OnMessageReplyListener {
    final ForumMsgActivity forumMsgActivity;

    ForumMsgItemClickListener(ForumMsgActivity forumMsgActivity) {
        this.forumMsgActivity = forumMsgActivity;
    }

    @Override
    public void onReplyClicked(NewMessage message) {
        View inputView = View.inflate(this.forumMsgActivity.activity, R.layout.text_item_message, null);
        TextView tv = inputView.findViewById(R.id.tv);
        h inputDialog = new h(this.forumMsgActivity.activity, tv);
        inputDialog.a(tv);
        // The callback keeps the NewMessage, so the later send knows which message is being
        // answered.
        inputDialog.a(new ForumMsgSendCallback(this, message));
        inputDialog.show();
    }
}

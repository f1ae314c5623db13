/*
 * Routes a row click: row 0 passes the post to userClickListener, and row n passes replies.get(n -
 * 1) to replyListener.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

class ReplyItemClickListener implements View.OnClickListener {
    final ReplyMessageAdapter adapter;
    final int position;

    ReplyItemClickListener(ReplyMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both listeners must be set, even though each branch uses only one; otherwise the click
        // is ignored.
        if (adapter.replyListener != null && adapter.userClickListener != null) {
            if (position == 0) {
                adapter.userClickListener.onUserClick(adapter.post);
            } else {
                adapter.replyListener.onReplyClick(adapter.replies.get(position - 1));
            }
        }
    }
}

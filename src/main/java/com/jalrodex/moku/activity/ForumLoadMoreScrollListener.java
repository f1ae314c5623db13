/*
 * Requests the next page of forum messages when the list stops scrolling with its last item
 * visible.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Utils.FullyLinearLayoutManager;

class ForumLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final ForumMsgActivity activity;
    final FullyLinearLayoutManager layoutManager;

    ForumLoadMoreScrollListener(ForumMsgActivity forumMsgActivity, FullyLinearLayoutManager fullyLinearLayoutManager) {
        this.activity = forumMsgActivity;
        this.layoutManager = fullyLinearLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Loads only when all of these hold: the scroll state is idle (0), the last item is
        // visible, and the message count is a non-zero multiple of 15. For example, 30 messages
        // requests more, but 37 or 0 does not.
        if (i == 0 && this.layoutManager.findLastVisibleItemPosition() >= this.layoutManager.getItemCount() - 1 && this.activity.messageList.size() > 0 && this.activity.messageList.size() % 15 == 0) {
            ForumMsgActivity forumMsgActivity = this.activity;
            // pageNum is incremented before loadMessages, so the request asks for the page after
            // the one already shown.
            forumMsgActivity.pageNum++;
            forumMsgActivity.loadMessages();
        }
    }
}

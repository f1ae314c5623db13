/*
 * Loads the next page of messages when scrolling stops at the end of the list. It reads the
 * fragment's message list and shared layout manager, and updates the fragment's pageNum.
 */
package com.jalrodex.moku.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Utils.FullyLinearLayoutManager;

class MessageLoadMoreListener extends RecyclerView.OnScrollListener {
    final MessageFragement messageFragment;
    final FullyLinearLayoutManager layoutManager;

    MessageLoadMoreListener(MessageFragement f, FullyLinearLayoutManager l) {
        messageFragment = f;
        layoutManager = l;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The check runs only when scrolling settles, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            if (messageFragment.messages.size() > 0 && (messageFragment.messages.size() % 15) == 0) {
                //正好是15的倍数说明可能还有下一页
                if (lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
                    // Example: with 30 messages (30 % 15 == 0) and position 29 of 30 visible,
                    // pageNum goes from 2 to 3 and the next page loads. With 28 messages nothing
                    // is requested.
                    messageFragment.pageNum++;
                    messageFragment.loadMessages();
                }
            }
        }
    }
}

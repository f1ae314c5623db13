/*
 * Opens CommunityDetailActivity for the message at the bound position, passing its userId as
 * "userid" and its postId as "id".
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.CommunityDetailActivity;

class MessageItemClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final int position;

    MessageItemClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(adapter.context, CommunityDetailActivity.class);
        // The position is fixed when the listener is made, so messages must still hold that index
        // at tap time.
        intent1.putExtra("userid", adapter.messages.get(position).getUserId());
        intent1.putExtra("id", adapter.messages.get(position).getPostId());
        adapter.context.startActivity(intent1);
    }
}

/*
 * Hands the message at the bound position to the adapter's listener's onReplyClicked; without a
 * listener the tap does nothing.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

class MessageCallbackClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final int position;

    MessageCallbackClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is fixed at creation and must still index messages when tapped.
            adapter.listener.onReplyClicked(adapter.messages.get(position));
        }
    }
}

/*
 * Confirm handler for the unfollow dialog. It takes the adapter, row position and action button
 * from the AttentionFollowClickListener that built the dialog and passes them to cancelAttention.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class AttentionCancelListener implements MokuAlertDialog.ButtonClickListener {
    final AttentionFollowClickListener holder;

    AttentionCancelListener(AttentionFollowClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.cancelAttention(holder.adapter.attentions, holder.position, holder.holder.actionButton);
    }
}

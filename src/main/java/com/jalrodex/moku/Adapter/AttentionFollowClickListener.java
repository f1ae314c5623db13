/*
 * Handles the follow button on an attention row. The button's current label decides the action:
 * "关注" calls addAttention at once. Any other label builds a confirm dialog whose "是" button runs
 * AttentionCancelListener with this listener's fields.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class AttentionFollowClickListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    final AttentionAdapter.AttentionViewHolder holder;
    final int position;

    AttentionFollowClickListener(AttentionAdapter adapter, AttentionAdapter.AttentionViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // trim() allows padding around the label; apart from that the match is exact, so any other
        // wording counts as unfollow.
        if (holder.actionButton.getText().toString().trim().equals("关注")) {
            adapter.addAttention(adapter.attentions, position, holder.actionButton);
        } else {
            new MokuAlertDialog(adapter.context)
                    .setTitle("提示")
                    .setMessage("是否取消关注")
                    .insertButton("是", new AttentionCancelListener(this))
                    .addButton("否", null);
        }
    }
}

/*
 * Opens OtherPersonalCenterActivity for the tapped attention row.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.OtherPersonalCenterActivity;

class AttentionItemClickListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    final int position;

    AttentionItemClickListener(AttentionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 进入相应的个人中心
        Intent intent = new Intent(adapter.context, OtherPersonalCenterActivity.class);
        // The position is fixed when the listener is made, so attentions must still hold that
        // index at tap time; a shorter list throws IndexOutOfBoundsException.
        intent.putExtra("userid", adapter.attentions.get(position).attentionerId);
        adapter.context.startActivity(intent);
    }
}

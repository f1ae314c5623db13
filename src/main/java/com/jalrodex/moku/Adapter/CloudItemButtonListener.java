/*
 * Dialog button handler that asks CloudItemAdapter to delete a group feed, reaching the adapter,
 * bean and holder through the wrapped MaterialDeleteCallback.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class CloudItemButtonListener implements MokuAlertDialog.ButtonClickListener {
    final MaterialDeleteCallback wrapper;

    CloudItemButtonListener(MaterialDeleteCallback wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        // The row position is read at click time from the holder.
        wrapper.owner.adapter.deleteGroupFeed(wrapper.owner.bean.getFeedsid(), wrapper.owner.holder.getAdapterPosition());
    }
}

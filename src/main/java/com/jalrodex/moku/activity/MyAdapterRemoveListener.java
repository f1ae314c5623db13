/*
 * Confirms removal of a saved sticker. It deletes the entry at the given position from the
 * database, drops it from the sticker list and refreshes the recent adapter.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

/**
 * 移除MyAdapter界面的图片
 */

class MyAdapterRemoveListener implements MokuAlertDialog.ButtonClickListener {
    final StickerItemLongClickListener holder;
    final int position;

    MyAdapterRemoveListener(StickerItemLongClickListener holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The database delete reads the item from the list, so it must run before the list
        // removal.
        MainActivity.db.delete((Object) holder.tabPagerAdapter.stickerActivity.stickerUrls.get(position));
        holder.tabPagerAdapter.stickerActivity.stickerUrls.remove(position);
        holder.recentAdapter.notifyDataSetChanged();
    }
}

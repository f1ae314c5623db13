/*
 * Handles a long press on a recent-sticker item. It builds a MokuAlertDialog asking whether to
 * delete the record, with a cancel button and a confirm button whose MyAdapterRemoveListener holds
 * the pressed position.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.view.MokuAlertDialog;

class StickerItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final StickerActivity.TabPagerAdapter tabPagerAdapter;
    final StickerActivity.RecentAdapter recentAdapter;

    StickerItemLongClickListener(StickerActivity.TabPagerAdapter tabPagerAdapter, StickerActivity.RecentAdapter recentAdapter) {
        this.tabPagerAdapter = tabPagerAdapter;
        this.recentAdapter = recentAdapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent
            , View view, int position, long id) {
        final MokuAlertDialog builder = new MokuAlertDialog(this.tabPagerAdapter.stickerActivity.activity).setTitle("提示").setMessage("是否删除该记录");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new MyAdapterRemoveListener(this, position));
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}

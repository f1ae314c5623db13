/*
 * On a tap in the sticker grid, joins a fixed address prefix with the sticker's thumbnail path and
 * posts the result as a plain String on the default EventBus. It then saves the sticker record and
 * closes the screen. Index i is read straight from stickers, so the grid must follow that list's
 * order.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.bean.StickerPicture;

import org.greenrobot.eventbus.EventBus;

class StickerDetailItemClickListener implements AdapterView.OnItemClickListener {
    final StickerDetailActivity activity;

    StickerDetailItemClickListener(StickerDetailActivity stickerDetailActivity) {
        this.activity = stickerDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String thumbnailUrl = ((StickerPicture.DataBean.PackagesBean.StickersBean) this.activity.stickers.get(i)).getThumbnailUrl();
        StringBuilder sb = new StringBuilder();
        sb.append("http://cdn.example/");
        sb.append(thumbnailUrl);
        EventBus.getDefault().post(sb.toString());
        this.activity.saveStickerRecord();
        this.activity.finish();
    }
}

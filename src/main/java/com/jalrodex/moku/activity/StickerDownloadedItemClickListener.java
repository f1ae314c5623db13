/*
 * Runs the same pick flow as the detail screen, reaching the activity through the
 * StickerFileCallBack holder. It posts the prefixed thumbnail address on EventBus, records a
 * "sticker" click tagged with the package id, saves the sticker record and finishes.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.bean.StickerPicture;

import org.greenrobot.eventbus.EventBus;

class StickerDownloadedItemClickListener implements AdapterView.OnItemClickListener {
    final StickerFileCallBack holder;

    StickerDownloadedItemClickListener(StickerFileCallBack holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String link = ((StickerPicture.DataBean.PackagesBean.StickersBean) this.holder.activity.stickers.get(position)).getThumbnailUrl();
        EventBus.getDefault().post("http://cdn.example/" + link);
        // Integer.parseInt throws NumberFormatException when stickerId is not a decimal integer,
        // and that happens before the record is saved or the screen closes.
        CustomEventUtils.recordClick("sticker", "toolfeedsid=" + Integer.parseInt(this.holder.activity.stickerId), null, this.holder.activity.stickerId, false, null, null);
        this.holder.activity.saveStickerRecord();
        this.holder.activity.finish();
    }
}

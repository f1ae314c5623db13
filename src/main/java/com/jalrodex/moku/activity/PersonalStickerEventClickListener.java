/*
 * Handles a tap on a sticker in the grid. It stores the sticker's thumbnail path on the detail
 * activity, posts the full URL on the default EventBus and opens the image picker for up to nine
 * images.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.bean.PersonalStickerSell;

import org.greenrobot.eventbus.EventBus;

/**
 * 宫格视图点击事件
 */

class PersonalStickerEventClickListener implements AdapterView.OnItemClickListener {
    final StickerDownloadCallback holder;

    PersonalStickerEventClickListener(StickerDownloadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        holder.detailActivity.url = ((PersonalStickerSell.DataBean.StickersBean) holder.detailActivity.stickers.get(position)).getThumbnailUrl();
        // The stored value is a relative path; the posted string prefixes it with a fixed base
        // URL.
        EventBus.getDefault().post("http://static.example/" + holder.detailActivity.url);
        PictureHelper.openImagePicker(holder.detailActivity.activity, 9);
    }
}

/*
 * Handles a tap on a grid sticker in the detail screen. It saves that sticker's thumbnail path on
 * the activity and opens the image picker for up to nine images.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.bean.PersonalStickerSell;

/**
 * 宫格视图布局事件
 */

class PersonalStickerItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalStickerDetailActivity activity;

    PersonalStickerItemClickListener(PersonalStickerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // stickers is a raw list, so the element is cast to StickersBean; the tapped position
        // indexes it directly.
        activity.url = ((PersonalStickerSell.DataBean.StickersBean) activity.stickers.get(position)).getThumbnailUrl();
        PictureHelper.openImagePicker(activity.activity, 9);
    }
}

/*
 * On a sticker row tap, stores that sticker's thumbnail URL on the detail screen and opens the
 * image picker.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.bean.PersonalStickerSell;

class PersonalStickerAccountChangeItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalStickerDetailActivity detailActivity;

    PersonalStickerAccountChangeItemClickListener(PersonalStickerDetailActivity personalStickerDetailActivity) {
        this.detailActivity = personalStickerDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes stickers directly and is cast to StickersBean, so list rows must match
        // the stickers order one to one.
        String tempUrl = ((PersonalStickerSell.DataBean.StickersBean) this.detailActivity.stickers.get(position)).getThumbnailUrl();
        // The URL is kept on the activity so it is still there when the picker's result comes back
        // to the detail screen.
        this.detailActivity.url = tempUrl;
        PictureHelper.openImagePicker(this.detailActivity.activity, 9);
    }
}

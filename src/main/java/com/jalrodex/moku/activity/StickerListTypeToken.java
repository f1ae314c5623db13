/*
 * A Gson TypeToken that captures ArrayList of StickersBean, so a JSON array keeps its element type
 * despite erasure; it also holds the StickerRecentItemClickListener that created it.
 */
package com.jalrodex.moku.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrodex.moku.bean.StickerPicture;

import java.util.ArrayList;

class StickerListTypeToken extends TypeToken<ArrayList<StickerPicture.DataBean.PackagesBean.StickersBean>> {
    final StickerRecentItemClickListener itemClickListener;

    StickerListTypeToken(StickerRecentItemClickListener stickerItemClickListener2) {
        this.itemClickListener = stickerItemClickListener2;
    }
}

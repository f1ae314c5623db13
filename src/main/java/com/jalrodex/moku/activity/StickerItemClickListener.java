/*
 * Opens the detail screen for a tapped sticker package and closes the package list. The
 * constructor captures the package's fields. The click packs them into a Bundle: the sticker list
 * as Serializable, text fields as strings and numbers through String.valueOf. It then starts
 * StickerDetailActivity and finishes the current activity.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import java.util.List;

/**
 * RecyclerView布局事件
 */

class StickerItemClickListener implements View.OnClickListener {
    final StickerActivity.PackageAdapter holder;
    final List stickers;
    final String name;
    final String pictureUrl;
    final String downloadUrl;
    final String description;
    final double sellPrice;
    final int id;
    final double vipPrice;

    StickerItemClickListener(StickerActivity.PackageAdapter holder, List stickers, String name, String pictureUrl, String downloadUrl, String description, double sellPrice, int id, double vipPrice) {
        this.holder = holder;
        this.stickers = stickers;
        this.name = name;
        this.pictureUrl = pictureUrl;
        this.downloadUrl = downloadUrl;
        this.description = description;
        this.sellPrice = sellPrice;
        this.id = id;
        this.vipPrice = vipPrice;
    }

    @Override
    public void onClick(View v) {
        // 点击某一个贴图包时，跳转到对应的详情页面
        Intent intent = new Intent(holder.context, StickerDetailActivity.class);
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the list's runtime class implements
        // Serializable.
        bundle.putSerializable("stickers", (Serializable) stickers);
        bundle.putString("name", name);
        bundle.putString("url", "http://static.example/" + pictureUrl);
        bundle.putString("downLoad", downloadUrl);
        bundle.putString("description", description);
        // Prices travel as strings, so the receiver gets "6.0" for 6.0 rather than a double.
        bundle.putString("sellPrice", String.valueOf(sellPrice));
        bundle.putString("id", "" + id);
        bundle.putString("vipPrice", String.valueOf(vipPrice));

        // The type is read from the adapter at click time, not captured in the constructor.
        bundle.putString("type", String.valueOf(holder.stickerType));
        intent.putExtras(bundle);
        holder.context.startActivity(intent);
        ((Activity) holder.context).finish();
    }
}

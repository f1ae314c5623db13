/*
 * Decides what tapping a sticker's action button does. The sticker is either downloaded directly,
 * or PayActivity is opened and the sticker screen closed. The price, ownership key, amount and vip
 * flag captured at construction decide the branch.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrodex.moku.c.ApiUrls;

class StickerPurchaseClickListener implements View.OnClickListener {
    final StickerActivity.StickerAdapter adapter;
    final double price;
    final String productId;
    final StickerActivity.StickerAdapter.StickerHolder holder;
    final String stickerKey;
    final double amount;

    final boolean vip;
    final String name;

    StickerPurchaseClickListener(StickerActivity.StickerAdapter stickerAdapter, double price, String productId, StickerActivity.StickerAdapter.StickerHolder stickerHolder, String stickerKey, double amount, boolean vip, String name) {
        this.adapter = stickerAdapter;
        this.price = price;
        this.productId = productId;
        this.holder = stickerHolder;
        this.stickerKey = stickerKey;
        this.amount = amount;
        this.vip = vip;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        // Branches are tried in order. A price of 0, a stickerKey the activity already owns, or an
        // amount of 0 with vip set each call downloadSticker with productId and the holder's icon.
        if (this.price == 0.0d) {
            this.adapter.downloadSticker(this.productId, this.holder.icon);
        } else if (this.adapter.activity.ownedStickerIds.contains(this.stickerKey)) {
            this.adapter.downloadSticker(this.productId, this.holder.icon);
        } else if (this.amount == 0.0d && this.vip) {
            this.adapter.downloadSticker(this.productId, this.holder.icon);
        } else if (this.amount == 0.0d || !this.vip) {
            Intent intent = new Intent(this.adapter.context, PayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", this.name);
            bundle.putString("toolfeedsid", this.adapter.activity.selectedStickerId);
            bundle.putString("buyType", ApiUrls.stickerType);
            intent.putExtras(bundle);
            this.adapter.activity.startActivity(intent);
            // finish closes the sticker screen once the payment screen has been started.
            this.adapter.activity.finish();
        } else {
            // The only case left is a non-zero amount with vip set. Here the name extra carries
            // the amount as text; for example, 3.0 becomes "3.0".
            Intent intent2 = new Intent(this.adapter.context, PayActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", "" + this.amount);
            bundle2.putString("toolfeedsid", this.adapter.activity.selectedStickerId);
            bundle2.putString("buyType", ApiUrls.stickerType);
            intent2.putExtras(bundle2);
            this.adapter.activity.startActivity(intent2);
            this.adapter.activity.finish();
        }
    }
}

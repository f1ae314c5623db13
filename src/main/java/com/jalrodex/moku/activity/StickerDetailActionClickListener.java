/*
 * Sends guests, identified by userId 0, to LoginActivity. Any other user gets a VipPurchaseDialog
 * with the sell price, VIP price and sticker id as strings, plus the sticker type constant.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.jalrodex.moku.c.ApiUrls;

class StickerDetailActionClickListener implements View.OnClickListener {
    final StickerDetailActivity activity;

    StickerDetailActionClickListener(StickerDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.userId == 0) { // 游客
            activity.startActivity(new Intent(activity,LoginActivity.class));
        } else {
            // Prefixing with "" converts each number to its decimal string before it is passed to
            // show.
            new VipPurchaseDialog(activity).show("" + activity.sellPrice, "" + activity.vipPrice, "" + activity.stickerId, ApiUrls.stickerType);
        }
    }
}

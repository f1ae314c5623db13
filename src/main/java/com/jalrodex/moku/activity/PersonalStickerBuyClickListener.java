/*
 * Starts a sticker purchase from PersonalStickerDetailActivity. A logged-in user gets a
 * VipPurchaseDialog with the sell price, VIP price and sticker id as strings plus
 * ApiUrls.stickerType; otherwise a toast asks for login and LoginActivity opens.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.jalrodex.moku.c.ApiUrls;

class PersonalStickerBuyClickListener implements View.OnClickListener {
    final PersonalStickerDetailActivity detailActivity;

    PersonalStickerBuyClickListener(PersonalStickerDetailActivity personalStickerDetailActivity) {
        this.detailActivity = personalStickerDetailActivity;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.isLoggedIn()) {
            // Concatenating with "" turns each number into its decimal text for the dialog.
            new VipPurchaseDialog(this.detailActivity.activity).show(this.detailActivity.sellPrice + "",this.detailActivity.vipPrice + "",this.detailActivity.stickerId + "",ApiUrls.stickerType);
            return;
        }
        MessageUtils.showToast("请先登录");
        this.detailActivity.startActivity(new Intent(this.detailActivity.activity, LoginActivity.class));
    }
}

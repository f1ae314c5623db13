package com.jalrodex.moku.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.PayActivity;
import com.jalrodex.moku.activity.WebDisplayActivity;

/**
 * Tells the user that a paid item (template, sticker, font, watermark, text style) must be bought
 * and shows its price and member price. "开通会员" opens the membership page, "购买" opens the pay
 * screen for the item, which places an order with the server; the dialog itself unlocks nothing.
 */
public class VipPurchaseDialog {

    private final Context context;

    public VipPurchaseDialog(Context context) {
        this.context = context;
    }

    /**
     * @param sellPrice price for everyone, e.g. "9.90"
     * @param vipPrice  price for members
     * @param id        the item's id, sent to the pay screen as "toolfeedsid"
     * @param type      the item's kind, sent to the pay screen as "buyType"
     */
    public void show(final String sellPrice, final String vipPrice, final String id, final String type) {
        final boolean vip = AppConfig.isVip();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("该素材需要购买后使用\n原价：¥" + sellPrice + "\n会员价：¥" + vipPrice)
                .setNegativeButton("取消", null)
                .setPositiveButton("购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buy(vip ? vipPrice : sellPrice, id, type);
                    }
                });
        if (!vip) {
            builder.setNeutralButton("开通会员", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(context, WebDisplayActivity.class);
                    intent.putExtra("loadUrl", "https://app.example/member/member.htm");
                    context.startActivity(intent);
                }
            });
        }
        builder.show();
    }

    private void buy(String price, String id, String type) {
        if (!AppConfig.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        // PayActivity shows "name" as the amount to pay.
        bundle.putString("name", price);
        bundle.putString("toolfeedsid", id);
        bundle.putString("buyType", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}

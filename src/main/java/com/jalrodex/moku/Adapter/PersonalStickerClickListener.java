/*
 * Opens a sticker pack's detail page, but only for a logged-in VIP user. A logged-out user gets a
 * toast asking them to log in first and LoginActivity opens. A logged-in user without VIP gets a
 * toast asking them to activate membership, and nothing opens. For VIP users each field of the
 * bean is copied into a Bundle under fixed key names.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.PersonalStickerDetailActivity;
import com.jalrodex.moku.bean.PersonalStickerSell;

import java.io.Serializable;
import java.util.List;

class PersonalStickerClickListener implements View.OnClickListener {
    final PersonalStickerItem item;
    final PersonalStickerSell.DataBean bean;

    PersonalStickerClickListener(PersonalStickerItem item, PersonalStickerSell.DataBean bean) {
        this.item = item;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Login is checked before VIP status, so a logged-out user always gets the login prompt,
        // never the membership toast.
        if (AppConfig.isLoggedIn()) {
            if (AppConfig.isVip()) {
                List<PersonalStickerSell.DataBean.StickersBean> stickers = bean.getStickers();
                String name1 = bean.getName();
                double sellPrice = bean.getSellPrice();
                double vipPrice = bean.getVipPrice();
                String description = bean.getDescription();
                int id1 = bean.getId();
                String download = bean.getDownload();
                Intent intent2 = new Intent(v.getContext(), PersonalStickerDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", name1);
                bundle.putInt("id", id1);
                bundle.putString("download", download);
                bundle.putString("description", description);
                bundle.putDouble("sellPrice", sellPrice);
                bundle.putDouble("vipPrice", vipPrice);
                // The cast succeeds only if the list returned by getStickers is itself
                // Serializable, such as an ArrayList; otherwise it throws ClassCastException when
                // the user clicks.
                bundle.putSerializable("stickers",(Serializable) stickers);
                intent2.putExtras(bundle);
                v.getContext().startActivity(intent2);
            } else {
                MessageUtils.showToast("请开通会员");
            }
        } else {
            MessageUtils.showToast("请先登录");
            v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
        }
    }
}

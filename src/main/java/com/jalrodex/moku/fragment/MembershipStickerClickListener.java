/*
 * Opens the detail page of a VIP sticker package. For a logged-in VIP user, the tapped package's
 * stickers are copied into the detail activity's sticker type, keeping only name and thumbnail
 * URL. The package's name, id, download, description and both prices travel in a Bundle, and a
 * tracking event records the package id. Other users get LoginActivity or a membership toast, as
 * in the other membership listeners.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrodex.moku.ItemCallbacks;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.PersonalStickerDetailActivity;
import com.jalrodex.moku.bean.PersonalStickerSell;
import com.jalrodex.moku.bean.StickerPicture;

import java.util.ArrayList;
import java.util.List;

class MembershipStickerClickListener implements ItemCallbacks.OnItemClickListener {
    final MembershipBenefitsFragment fragment;

    MembershipStickerClickListener(MembershipBenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (AppConfig.isLoggedIn()) {
            if (AppConfig.isVip()) {
                // Declared as ArrayList, not List, because Bundle.putSerializable takes a
                // Serializable, which ArrayList is and List is not.
                ArrayList<PersonalStickerSell.DataBean.StickersBean> stickersList = new ArrayList<>();
                List<StickerPicture.DataBean.PackagesBean.StickersBean> stickersBeanList =
                        fragment.stickerPackages.get(position).getStickers();
                // This makes one new bean per source sticker, in the same order; an empty package
                // gives an empty list rather than null.
                for (int i = 0; i < stickersBeanList.size(); i++) {
                    String name = stickersBeanList.get(i).getName();
                    String thumbnailUrl = stickersBeanList.get(i).getThumbnailUrl();
                    PersonalStickerSell.DataBean.StickersBean stickersBean = new PersonalStickerSell.DataBean.StickersBean();
                    stickersBean.setName(name);
                    stickersBean.setThumbnailUrl(thumbnailUrl);
                    stickersList.add(stickersBean);
                }
                String packageName = fragment.stickerPackages.get(position).getName();
                double sellPrice = fragment.stickerPackages.get(position).getSellPrice();
                double vipPrice = fragment.stickerPackages.get(position).getVipPrice();
                String description = fragment.stickerPackages.get(position).getDescription();
                int id = fragment.stickerPackages.get(position).getId();
                String download = fragment.stickerPackages.get(position).getDownload();
                Intent intent = new Intent(fragment.context, PersonalStickerDetailActivity.class);
                Bundle bundle = new Bundle();
                // Any reader of this intent must use these exact keys and types, for example
                // getDouble for both prices and getInt for id.
                bundle.putString("name", packageName);
                bundle.putInt("id", id);
                bundle.putString("download", download);
                bundle.putString("description", description);
                bundle.putDouble("sellPrice", sellPrice);
                bundle.putDouble("vipPrice", vipPrice);
                bundle.putSerializable("stickers", stickersList);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                // The event is sent only on the VIP path, after the detail activity has been
                // started.
                fragment.trackEvent("vip-专属贴纸", "贴纸类型", id);
            } else {
                MessageUtils.showToast("请先开通会员");
            }
        } else {
            fragment.startActivity(new Intent(fragment.context, LoginActivity.class));
        }
    }
}

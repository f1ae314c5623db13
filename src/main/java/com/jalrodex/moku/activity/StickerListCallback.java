/*
 * Parses the sticker list response into the activity's stickerPicture and puts two local
 * categories at the front of its data list. It then rebuilds the category titles and marks the
 * categories whose stored package count no longer matches. Titles and marked indices are both
 * positions in stickerPictures, and the last step is posted to the UI thread. An error only closes
 * the loading dialog.
 */
package com.jalrodex.moku.activity;

import com.google.gson.Gson;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.bean.StickerPicture;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class StickerListCallback extends StringCallback {
    final StickerActivity activity;

    StickerListCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onResponse(String response, int id) {
        activity.dismissLoadingDialog();
        // A body without the text "status" is dropped after the dialog closes, so nothing in the
        // activity changes.
        if (!response.contains("status")) return;
        Gson gson = new Gson();
        activity.stickerPicture = gson.fromJson(response, StickerPicture.class);
        List<StickerPicture.DataBean.PackagesBean> packagesBeanList = new ArrayList<>();
        StickerPicture.DataBean.PackagesBean packagesBean = new StickerPicture.DataBean.PackagesBean();
        StickerPicture.DataBean.PackagesBean packagesBean1 = new StickerPicture.DataBean.PackagesBean();
        packagesBean.setChargeMode("ha");
        packagesBean.setDescription("");
        packagesBean.setDownload(" ");
        packagesBean.setId(1);
        packagesBean.setName("");
        packagesBean.setSellPrice(1.0);
        packagesBean.setStickers(new ArrayList<>());
        packagesBean.setVipPrice(1.0);
        packagesBean.setThumbnailUrl("");
        // This is a single placeholder package, and both local categories share this same list, so
        // each reports one package.
        packagesBeanList.add(packagesBean);

        StickerPicture.DataBean dataBean = new StickerPicture.DataBean();
        StickerPicture.DataBean dataBean1 = new StickerPicture.DataBean();
        dataBean.setPackages(packagesBeanList);
        dataBean.setCategoryName("团队专属");
        dataBean.setId(1);
        dataBean1.setPackages(packagesBeanList);
        dataBean1.setCategoryName("最近使用");
        dataBean1.setId(2);
        // The inserts go into the list that getData returns, so the two local categories sit at
        // indices 0 and 1, ahead of the server categories.
        activity.stickerPictures = activity.stickerPicture.getData();
        activity.stickerPictures.add(0, dataBean);
        activity.stickerPictures.add(1, dataBean1);
        // categoryTitles is filled in the same order, so title i names category i. A reload (the
        // account change) replaces the titles.
        activity.categoryTitles.clear();
        for (int i = 0; i < activity.stickerPictures.size(); i++) {
            String packagesList = activity.stickerPictures.get(i).getCategoryName();
            activity.categoryTitles.add(packagesList);
        }

        // An index is marked when the count saved under the category id (default 0) differs from
        // its package count. For example, id 7 with 3 packages and nothing saved gives 0 ≠ 3, so
        // "i" is added. The category named like dataBean1 is never marked. The loop leaves
        // selectedPackage set to the last category.
        for (int i = 0; i < activity.stickerPictures.size(); i++) {
            activity.selectedPackage = activity.stickerPictures.get(i);
            if (!activity.selectedPackage.getCategoryName().equals("最近使用"))

            {
                if (SharedPrefsUtils.getDefaultInt(activity.activity, String.valueOf(activity.selectedPackage.getId()), 0) !=
                        activity.selectedPackage.getPackages().size())

                {
                    activity.pendingNames.add(String.valueOf(i));
                }
            }
        }
        activity.runOnUiThread(new PagerSelectRunnable(this));

    }
}

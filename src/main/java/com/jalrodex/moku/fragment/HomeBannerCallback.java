/*
 * Feeds the home banner carousel: loadImage fetches each image URL into its view with Glide, and
 * onItemClick looks up the tapped banner, records the click, then routes by jump type.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.bean.Titles;
import com.jalrodex.moku.view.ImageCycleView;

class HomeBannerCallback implements ImageCycleView.ImageCallback {
    final HomeFragment fragment;

    HomeBannerCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Glide.with(this.fragment.getContext()).load(url).into(imageView);
    }

    @Override
    public void onItemClick(int position, View v) {
        // The position indexes fragment.banners, which the home response listener refills in the
        // same order as bannerUrls.
        Titles.BannerBean banner = (Titles.BannerBean) this.fragment.banners.get(position);
        CustomEventUtils.recordClick("banner", "homeconfigid=" + banner.id, banner.jumpUrl, String.valueOf(banner.id), false, null, null);
        // Only jumpType "webView" opens a web page; any other value goes to openTarget with the
        // category id.
        if ("webView".equals(banner.jumpType)) {
            this.fragment.openWebView(banner.jumpUrl, banner.shareTitle, banner.shareText, banner.shareUrl, "banner", String.valueOf(banner.id));
        } else {
            this.fragment.openTarget(banner.jumpType, String.valueOf(banner.categoryID));
        }
        this.fragment.showAdDialog("首页-banner", "banner名称", banner.shareText);
    }
}

/*
 * Glide target for a watermark bitmap. A loading dialog shows while the load runs and is dismissed
 * on failure or when the bitmap arrives. The bitmap is applied with its config and key to the
 * activity's current pager item. When the toggle button is checked, it is also applied to every
 * other pager item.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.bean.WaterMarkConfig;
import com.jalrodex.moku.view.PagerItemView;

class WaterMarkBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ToolLoadWatermarkRunnable holder;
    final WaterMarkConfig config;
    final String imageKey;

    WaterMarkBitmapTarget(ToolLoadWatermarkRunnable holder, WaterMarkConfig config, String imageKey) {
        this.holder = holder;
        this.config = config;
        this.imageKey = imageKey;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        LoadingDialogUtils.show(holder.activity.activity);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
        LoadingDialogUtils.dismiss();
        holder.activity.currentItemView.addWaterMark(resource, config, imageKey);
        // The toggle state is read when the bitmap arrives, not when the load started.
        if (holder.activity.toggleButton.isChecked()) {
            //继续对其他项做同步操作
            for (int i = 0; i < holder.activity.pagerItems.size(); i++) {
                PagerItemView view = (PagerItemView) holder.activity.pagerItems.get(i);
                // The current item is skipped here because it got the watermark just above, so it
                // is not added twice.
                if (view != holder.activity.currentItemView) {
                    view.addWaterMark(resource, config, imageKey);
                }
            }
        }
    }

}

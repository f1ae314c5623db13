/*
 * Adds a Glide-loaded bitmap as a watermark, using the activity's waterMarkConfig and this
 * target's imageKey. A loading dialog shows when the load starts and is dismissed on failure, on
 * clear or on success. The current item view gets the watermark on success, and with the toggle
 * checked every other pager item gets it too.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.view.PagerItemView;

class ToolWaterMarkBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ToolActivity activity;

    ToolWaterMarkBitmapTarget(ToolActivity activity,String imageKey) {
        this.activity = activity;
        this.imageKey=imageKey;
    }

    final String imageKey;
    @Override
    public void onLoadStarted(Drawable placeholder) {
        LoadingDialogUtils.show(activity.activity);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
        LoadingDialogUtils.dismiss();
        activity.currentItemView.addWaterMark(resource, activity.waterMarkConfig,imageKey);
        if (activity.toggleButton.isChecked()) {
            //继续对其他项做同步操作
            for (int i = 0; i < activity.pagerItems.size(); i++) {
                PagerItemView view = (PagerItemView) activity.pagerItems.get(i);
                // The current view is skipped because it already got the watermark above; without
                // this check it would get a second copy.
                if (view != activity.currentItemView) {
                    view.addWaterMark(resource,activity.waterMarkConfig,imageKey);
                }
            }
        }
    }

}

/*
 * Glide target that delivers a bubble bitmap to ToolActivity. The shared loading dialog stays open
 * only while the load runs: the start shows it, and failure, clearing or success dismiss it.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.view.PagerItemView;

class ToolBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ToolActivity activity;
    final String imageKey;

    ToolBitmapTarget(ToolActivity toolActivity, String imageKey) {
        this.activity = toolActivity;
        this.imageKey = imageKey;
    }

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
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        LoadingDialogUtils.dismiss();
        activity.currentItemView.addBubbleText(resource, activity.bubbleModel, imageKey);
        // With the toggle checked, the same bitmap, bubbleModel and key go to every other pager
        // item. The current item is skipped because it already got the text just above.
        if (activity.toggleButton.isChecked()) {
            for (int i = 0; i < activity.pagerItems.size(); i++) {
                PagerItemView pagerItemView = activity.pagerItems.get(i);
                if (pagerItemView != activity.currentItemView) {
                    pagerItemView.addBubbleText(resource, activity.bubbleModel, imageKey);
                }
            }
        }
    }
}

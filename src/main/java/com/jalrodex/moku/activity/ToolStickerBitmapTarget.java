/*
 * Adds a bitmap loaded by Glide as a bubble sticker. With the toggle checked it goes onto every
 * pager item; otherwise only the current item view gets it.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrodex.moku.view.PagerItemView;

class ToolStickerBitmapTarget extends SimpleTarget<Bitmap> {
    final ToolActivity activity;

    ToolStickerBitmapTarget(ToolActivity toolActivity) {
        activity = toolActivity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // A single uuid is made before the loop, so every page's copy of the sticker shares the
        // same id.
        String uuid = activity.generateUuid();
        if (activity.toggleButton.isChecked()) {
            for (int i = 0; i < activity.pagerItems.size(); i++) {
                PagerItemView itemView = (PagerItemView) activity.pagerItems.get(i);
                itemView.addBubbleSticker(bitmap, uuid, 8);
            }
            return;
        }
        activity.currentItemView.addBubbleSticker(bitmap, uuid, 8);
    }
}

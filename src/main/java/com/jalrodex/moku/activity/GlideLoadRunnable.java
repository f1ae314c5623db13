package com.jalrodex.moku.activity;

import com.bumptech.glide.Glide;

/**
 * Loads a sticker picture from its URL and puts it on the pages (the personal sticker entry).
 */
class GlideLoadRunnable implements Runnable {
    final ToolActivity activity;
    final String url;

    GlideLoadRunnable(ToolActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        Glide.with(activity.activity).asBitmap().load(url).into(new PagerBitmapTarget(this));
    }
}

/*
 * Loads the file at item.label as a fit-centered bitmap through Glide and hands it to an
 * ImageSizeTarget sized to the screen, passing this task along.
 */
package com.jalrodex.moku.view;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrodex.moku.Utils.ScreenUtils;

import java.io.File;

class ImageLoadTask implements Runnable {

    final PagerItemView item;

    ImageLoadTask(PagerItemView item) {
        this.item = item;
    }

    @Override
    public void run() {
        Glide.with(item.context).asBitmap().load(new File(item.label)).apply(
                new RequestOptions().fitCenter())
                .into(new ImageSizeTarget(this,
                        ScreenUtils.getScreenSize(item.context).x,
                        ScreenUtils.getScreenSize(item.context).y));
    }
}

package com.jalrodex.moku.view;

import com.bumptech.glide.d_2;
import com.bumptech.glide.request.g;
import com.jalrodex.moku.Utils.ScreenUtils;

import java.io.File;

class ImageLoadTask implements Runnable {

    final PagerItemView item;

    ImageLoadTask(PagerItemView item) {
        this.item = item;
    }

    @Override
    public void run() {
        // Loads the file at item.label into an ImageSizeTarget sized to the screen width and
        // height from ScreenUtils.
        d_2.c(item.context).a().a(new File(item.label)).a(
                new g().k())
                .b(new ImageSizeTarget(this,
                        ScreenUtils.getScreenSize(item.context).x,
                        ScreenUtils.getScreenSize(item.context).y));
    }
}

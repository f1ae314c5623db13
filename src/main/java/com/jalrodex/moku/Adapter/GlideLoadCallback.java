/*
 * Receives an image URL through a ColorUtils image-load callback and loads it into the given
 * ImageView with Glide.
 */
package com.jalrodex.moku.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ColorUtils;

class GlideLoadCallback implements ColorUtils.ImageLoadListener {
    final WaterMarkerAdapter adapter;
    final ImageView imageView;

    GlideLoadCallback(WaterMarkerAdapter waterMarkerAdapter, ImageView imageView) {
        this.adapter = waterMarkerAdapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoaded(String urlString) {
        // Memory and disk caches are both bypassed, so the URL is fetched again on each load
        // instead of reusing an earlier cached image; the placeholder shows until it arrives.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.pic_three).skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).fitCenter().dontAnimate();
        Glide.with(this.imageView.getContext()).load(urlString).apply(options)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(this.imageView);
    }
}

/*
 * Second-stage Glide target for a browse page. When loading starts, it shows the owner's progress
 * ring and clears the fragment's isTransitioning flag. Once the drawable is ready, it hands the
 * drawable to ImageReadyRunnable, posted on the thumbnail view to run 800 ms later.
 */
package com.jalrodex.moku.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ImageLoadTarget extends SimpleTarget<Drawable> {
    final ImageBitmapTarget owner;
    ImageLoadTarget(ImageBitmapTarget owner) {
        this.owner = owner;
    }
    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        owner.thumbnailView.postDelayed(new ImageReadyRunnable(this,resource),800);
    }
    @Override
    public void onLoadStarted(Drawable placeholder) {
        owner.progressRing.setVisibility(View.VISIBLE);
        owner.progressRing.f();
        owner.pagerAdapter.fragment.isTransitioning =false;
    }
}

/*
 * Runs after ImageLoadTarget's 800 ms delay to swap in the loaded drawable. It hides the owner's
 * imageView and progress ring, sets the fragment's isTransitioning flag, and places the drawable
 * into thumbnailView.
 */
package com.jalrodex.moku.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

class ImageReadyRunnable implements Runnable {
    final ImageLoadTarget owner;
    final Drawable drawable;
    ImageReadyRunnable(ImageLoadTarget owner,Drawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }
    @Override
    public void run() {
        owner.owner.imageView.setVisibility(View.GONE);
        owner.owner.pagerAdapter.fragment.isTransitioning = true;
        owner.owner.progressRing.setVisibility(View.GONE);
        owner.owner.progressRing.g();
        owner.owner.thumbnailView.setImageDrawable(drawable);
    }
}

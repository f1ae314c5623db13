/*
 * Glide target for the first, bitmap stage of a browse page's image. When the bitmap arrives, it
 * runs through BitmapProcessor and is shown. Then a second load of imageUrl starts, and its
 * drawable is handled by ImageLoadTarget, which reaches back into this object's views and progress
 * ring.
 */
package com.jalrodex.moku.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.jalrodex.moku.imagebrowser.PhotoView;
import com.jalrodex.moku.imaging.BitmapProcessor;

class ImageBitmapTarget extends SimpleTarget<Bitmap> {

    final int position;
    final String imageUrl;
    final ImagePagerAdapter pagerAdapter;
    final PhotoView imageView;
    final PhotoView thumbnailView;
    final LVCircularRing progressRing;

    ImageBitmapTarget(ImagePagerAdapter pagerAdapter, int position,PhotoView imageView,String imageUrl,PhotoView thumbnailView,LVCircularRing progressRing) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.thumbnailView = thumbnailView;
        this.progressRing = progressRing;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Only the page matching the fragment's preImagePosition animates from clickImageInfo.
        // Neighbouring pages that the ViewPager builds early appear without the animation.
        if (position == pagerAdapter.fragment.preImagePosition) {
            imageView.animateFrom(pagerAdapter.fragment.clickImageInfo);
        }
        resource = BitmapProcessor.process(resource);
        imageView.setImageBitmap(resource);
        Glide.with(pagerAdapter.fragment.getActivity()).load("http://images.photoapp.example/" + imageUrl).into(new ImageLoadTarget(this));
    }
}

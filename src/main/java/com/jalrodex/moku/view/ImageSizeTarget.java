package com.jalrodex.moku.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the page's picture, loaded at the given size, and makes it the page's base image.
 */
class ImageSizeTarget extends CustomTarget<Bitmap> {
    final ImageLoadTask task;

    ImageSizeTarget(ImageLoadTask task, int width, int height) {
        super(width, height);
        this.task = task;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        task.item.setBaseImage(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

/*
 * Picasso transformation for images in CloudItemAdapter's grid. The width is read from the view on
 * every transform, and a view width of 0 leaves the bitmap unchanged.
 */
package com.jalrodex.moku.Adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

// Scales bitmaps at least as wide as the view down to the view's width, keeping the aspect ratio
class ScaleBitmapTransformation implements Transformation {
    final CloudItemAdapter.ImageGridAdapter callback;
    final ImageView view;

    ScaleBitmapTransformation(CloudItemAdapter.ImageGridAdapter callback, ImageView view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int desiredWidth = view.getWidth();
        if (source.getWidth() == 0 || source.getWidth() < desiredWidth) {
            return source;
        }
        // The height keeps the ratio: a 2000x1000 source in a 500-wide view gives 500 * 0.5 = 250.
        int targetHeight = (int) (desiredWidth * ((double) source.getHeight() / (double) source.getWidth()));
        if (targetHeight != 0 && desiredWidth != 0) {
            Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, targetHeight, false);
            // createScaledBitmap may return the source itself, so the source is recycled only when
            // a new bitmap has replaced it.
            if (result != source) {
                source.recycle();
            }
            return result;
        } else {
            return source;
        }
    }

    @Override
    public String key() {
        return "transformation " + "desiredWidth";
    }
}

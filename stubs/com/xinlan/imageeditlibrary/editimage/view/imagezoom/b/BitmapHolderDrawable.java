// Stand-in part of the image edit library (not served): the BitmapDrawable that ImageViewTouch
// shows, answering a() with its bitmap.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom.b;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BitmapHolderDrawable extends BitmapDrawable implements a_2 {
    public BitmapHolderDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override
    public Bitmap a() {
        return getBitmap();
    }
}

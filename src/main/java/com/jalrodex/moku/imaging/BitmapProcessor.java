package com.jalrodex.moku.imaging;

import android.graphics.Bitmap;

/**
 * Prepares a downloaded bitmap for display: one larger than a texture can hold is scaled down,
 * keeping its proportions.
 */
public class BitmapProcessor {
    private static final int MAX_SIDE = 4096;

    public static Bitmap process(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        float ratio = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)),
                Math.max(1, Math.round(height * ratio)), true);
    }
}

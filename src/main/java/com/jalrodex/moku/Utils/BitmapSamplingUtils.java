package com.jalrodex.moku.Utils;

import android.graphics.Bitmap;

/**
 * Sampled decoding under the name some screens use; the work is in BitmapUtils.
 */
public class BitmapSamplingUtils {

    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        return BitmapUtils.decodeSampled(path, reqWidth, reqHeight);
    }
}

// Stand-in part of the image edit library (not served), under the obfuscated names the code uses: a
// drawable of ImageViewTouch that gives back the bitmap it draws, through a().
package com.xinlan.imageeditlibrary.editimage.view.imagezoom.b;

import android.graphics.Bitmap;

public interface a_2 {
    Bitmap a();
}

// Stand-in for the Umeng share SDK (not served): the image to share under the obfuscated name the
// older share calls use. It is only held; nothing is sent.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class e extends UMImage {
    public e(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}

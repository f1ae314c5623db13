// Stand-in part of the sticker library (not served): makes a saved image known to the gallery.
package com.xiaopo.flying.sticker.tools;

import android.content.Context;

import java.io.File;

public class MediaScanner {
    public static void scanFile(Context context, File file) {
        c.a(context, file);
    }
}

// Stand-in part of the sticker library (not served), under the obfuscated name the code uses:
// a(context, file) asks the media scanner to add a saved file to the gallery.
package com.xiaopo.flying.sticker.tools;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class c {
    public static void a(Context context, File file) {
        if (context == null || file == null) return;
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null, null);
    }
}

// Stand-in part of the sticker library (not served), under the obfuscated names the code uses:
// a(bitmap, context) writes the bitmap as a PNG into the pictures folder and returns its path, or
// null when it could not be written.
package com.xiaopo.flying.sticker.tools.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class c {
    public static String a(Bitmap bitmap, Context context) {
        if (bitmap == null) return null;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.isDirectory() && !dir.mkdirs() || !dir.canWrite()) {
            // No access to shared storage: keep the picture in the app's own folder.
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) dir = context.getFilesDir();
        }
        // Several pages can be saved within one millisecond: a number keeps their names apart.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + n + ".png");
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

// Stand-in part of the image edit library (not served), under the obfuscated name the code uses:
// a(bitmap, type) returns a filtered copy. Types: 0 original, 1 brighter, 3 more vivid, 4 soft and
// light, 7 more contrast, 9 warm and vivid, 11 darkened edges; any other type leaves the picture as
// it is.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public class PhotoProcessing {

    public static Bitmap a(Bitmap bitmap, int type) {
        if (bitmap == null) return null;
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix cm = new ColorMatrix();
        switch (type) {
            case 1:
                cm.set(scaleAndShift(1.1f, 20));
                break;
            case 3:
                cm.setSaturation(1.5f);
                break;
            case 4:
                cm.setSaturation(0.8f);
                cm.postConcat(new ColorMatrix(scaleAndShift(0.95f, 25)));
                break;
            case 7:
                cm.set(scaleAndShift(1.3f, -38));
                break;
            case 9:
                cm.setSaturation(1.3f);
                cm.postConcat(new ColorMatrix(new float[]{
                        1.1f, 0, 0, 0, 10,
                        0, 1f, 0, 0, 0,
                        0, 0, 0.9f, 0, -10,
                        0, 0, 0, 1, 0}));
                break;
            default:
                break;
        }
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (type == 11) {
            float cx = out.getWidth() / 2f;
            float cy = out.getHeight() / 2f;
            Paint vignette = new Paint(Paint.ANTI_ALIAS_FLAG);
            vignette.setShader(new RadialGradient(cx, cy, (float) Math.hypot(cx, cy),
                    new int[]{0x00000000, 0x00000000, 0xaa000000}, new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, out.getWidth(), out.getHeight(), vignette);
        }
        return out;
    }

    /** Multiplies each colour channel by scale and adds shift. */
    private static float[] scaleAndShift(float scale, float shift) {
        return new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0};
    }
}

/*
 * Makes a filtered ARGB_8888 copy of a bitmap, chosen by style number. Sepia, grey, contrast,
 * brightness and invert draw the source once through a colour matrix on a Paint. Oil, toon and
 * sketch read the pixels into an int array, work on that array and build a new bitmap from it.
 * Toon and sketch share one Sobel edge map taken over luminance.
 */
package com.jalrodex.moku.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Image filters for the photo editor. Each style returns a new bitmap and leaves the source as it
 * is; an unknown style returns a plain copy.
 */
public class BitmapFilter {

    public static final int SEPIA_STYLE = 1;//暖色
    public static final int GRAY_STYLE = 3;//灰度
    public static final int OIL_STYLE = 4;//油画(Kuwahara)
    public static final int TOON_STYLE = 5;//连环画
    public static final int SKETCH_STYLE = 7;//素描
    public static final int CONTRAST_STYLE = 8;
    public static final int BRIGHTNESS_STYLE = 13;
    public static final int INVERT_STYLE = 15;

    /**
     * Style numbers not listed here, such as 2, fall to the default and come back as an unchanged
     * mutable copy.
     */
    public static Bitmap applyStyle(Bitmap src, int style) {
        switch (style) {
            case SEPIA_STYLE:
                return applyMatrix(src, new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
            case GRAY_STYLE:
                return applyMatrix(src, new float[]{
                        0.299f, 0.587f, 0.114f, 0, 0,
                        0.299f, 0.587f, 0.114f, 0, 0,
                        0.299f, 0.587f, 0.114f, 0, 0,
                        0, 0, 0, 1, 0});
            // Each channel c becomes 1.5c − 64, so mid-grey 128 stays 128 while 200 becomes 236;
            // results beyond 0..255 are clamped by the colour filter.
            case CONTRAST_STYLE:
                return applyMatrix(src, new float[]{
                        1.5f, 0, 0, 0, -64,
                        0, 1.5f, 0, 0, -64,
                        0, 0, 1.5f, 0, -64,
                        0, 0, 0, 1, 0});
            // Adds 48 to every channel, so 220 would reach 268 and is clamped to 255; alpha is not
            // touched.
            case BRIGHTNESS_STYLE:
                return applyMatrix(src, new float[]{
                        1, 0, 0, 0, 48,
                        0, 1, 0, 0, 48,
                        0, 0, 1, 0, 48,
                        0, 0, 0, 1, 0});
            // Each channel becomes 255 − c, so 0x30 turns into 0xCF, while alpha is kept.
            case INVERT_STYLE:
                return applyMatrix(src, new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
            case OIL_STYLE:
                return kuwahara(src, 2);
            case TOON_STYLE:
                return toon(src);
            case SKETCH_STYLE:
                return sketch(src);
            default:
                return src.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    private static Bitmap applyMatrix(Bitmap src, float[] matrix) {
        // The output starts transparent and the source is only drawn from, so the caller's bitmap
        // is left as it was.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    private static int[] pixels(Bitmap src) {
        int[] px = new int[src.getWidth() * src.getHeight()];
        // Pixels are stored row by row with a stride of the width, so pixel (x, y) is at index y*w
        // + x in every helper.
        src.getPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return px;
    }

    private static Bitmap toBitmap(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int luma(int c) {
        // Integer luminance with weights per thousand; pure red 0xFFFF0000 gives 255*299/1000 =
        // 76.
        return (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
    }

    /** Sobel edge strength on luminance, 0..255. */
    private static int[] edges(int[] px, int w, int h) {
        int[] gray = new int[px.length];
        for (int i = 0; i < px.length; i++) gray[i] = luma(px[i]);
        int[] mag = new int[px.length];
        // The one-pixel border is skipped and stays 0, so it counts as no edge; an image under 3
        // pixels wide or high has no edges at all.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int gx = -gray[i - w - 1] - 2 * gray[i - 1] - gray[i + w - 1] + gray[i - w + 1] + 2 * gray[i + 1] + gray[i + w + 1];
                int gy = -gray[i - w - 1] - 2 * gray[i - w] - gray[i - w + 1] + gray[i + w - 1] + 2 * gray[i + w] + gray[i + w + 1];
                mag[i] = Math.min(255, (Math.abs(gx) + Math.abs(gy)) / 2);
            }
        }
        return mag;
    }

    /** Each pixel takes the mean colour of the least varied of its four neighbouring squares. */
    private static Bitmap kuwahara(Bitmap src, int r) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = pixels(src);
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double best = Double.MAX_VALUE;
                int color = px[y * w + x];
                for (int q = 0; q < 4; q++) {
                    // Bit 0 of q picks the columns x−r..x or x..x+r, and bit 1 picks the rows the
                    // same way; with r = 2 each square is 3×3, and the four share the centre row
                    // and column.
                    int x0 = (q & 1) == 0 ? x - r : x, y0 = (q & 2) == 0 ? y - r : y;
                    long sr = 0, sg = 0, sb = 0, sl = 0, sl2 = 0;
                    int n = 0;
                    // Squares are clipped at the image border, yet the centre pixel always lies
                    // inside, so n is at least 1.
                    for (int yy = Math.max(0, y0); yy <= Math.min(h - 1, y0 + r); yy++) {
                        for (int xx = Math.max(0, x0); xx <= Math.min(w - 1, x0 + r); xx++) {
                            int c = px[yy * w + xx];
                            int l = luma(c);
                            sr += (c >> 16) & 0xff;
                            sg += (c >> 8) & 0xff;
                            sb += c & 0xff;
                            sl += l;
                            sl2 += l * l;
                            n++;
                        }
                    }
                    // Variance is the mean of l² minus the squared mean of l; the strict test
                    // keeps the earlier quadrant on ties.
                    double variance = (double) sl2 / n - ((double) sl / n) * ((double) sl / n);
                    if (variance < best) {
                        best = variance;
                        // Alpha comes from the centre pixel and only the colour channels are
                        // averaged.
                        color = (px[y * w + x] & 0xff000000) | (int) (sr / n) << 16 | (int) (sg / n) << 8 | (int) (sb / n);
                    }
                }
                out[y * w + x] = color;
            }
        }
        return toBitmap(out, w, h);
    }

    /** Flat colour bands with dark outlines. */
    private static Bitmap toon(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = pixels(src);
        int[] mag = edges(px, w, h);
        for (int i = 0; i < px.length; i++) {
            // Pixels with edge strength over 80 become black with their alpha kept; the rest are
            // posterised.
            if (mag[i] > 80) {
                px[i] = px[i] & 0xff000000;
            } else {
                int c = px[i];
                px[i] = (c & 0xff000000) | band((c >> 16) & 0xff) << 16 | band((c >> 8) & 0xff) << 8 | band(c & 0xff);
            }
        }
        return toBitmap(px, w, h);
    }

    private static int band(int v) {
        // Maps each channel to the middle of its 64-wide band: 0..63 → 32, 64..127 → 96, 128..191
        // → 160, 192..255 → 224.
        return Math.min(255, (v / 64) * 64 + 32);
    }

    /** Dark pencil lines on white, from the edges of the grey image. */
    private static Bitmap sketch(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = pixels(src);
        int[] mag = edges(px, w, h);
        for (int i = 0; i < px.length; i++) {
            // Strength is doubled and inverted, so 0 gives white 255 and anything from 128 up
            // gives black; the unmeasured border comes out white.
            int v = 255 - Math.min(255, mag[i] * 2);
            px[i] = (px[i] & 0xff000000) | v << 16 | v << 8 | v;
        }
        return toBitmap(px, w, h);
    }
}

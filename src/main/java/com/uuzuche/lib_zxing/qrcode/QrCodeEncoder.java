/*
 * Encodes a string as a square QR code with ZXing, with a UTF-8 hint so non-ASCII text keeps its
 * bytes, then copies the resulting bit matrix into an ARGB_8888 bitmap pixel by pixel.
 */
package com.uuzuche.lib_zxing.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * Function: 生成二维码
 */

public final class QrCodeEncoder {

    private static final int BLACK = 0xff000000;

    /**
     * Function: 生成二维码
     *
     * @param content   二维码内容
     * @param widthPix  生成的二维码宽
     * @return Bitmap   生成的二维码图像实体
     * @throws WriterException WriterException
     */
    public static Bitmap createQrBitmap(String content, int widthPix)
            throws WriterException {
        Hashtable<EncodeHintType, String> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET,"utf-8");
        BitMatrix matrix = new MultiFormatWriter()
                .encode(content, BarcodeFormat.QR_CODE, widthPix, widthPix, hst);
        // The bitmap takes its size from the matrix, which can be larger than widthPix when that
        // is too small for the code.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // A new int array is all zero, so modules left unset stay fully transparent rather than
        // white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Row-major index: pixel (x, y) sits at y * width + x, which matches the
                    // stride passed to setPixels.
                    pixels[y * width + x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

/*
 * Draws a plain image sticker through the inherited matrix with a single paint, starting at half
 * scale. When the shadow flag is set, each draw builds a blurred halo from the bitmap's alpha and
 * draws the sticker over it. Nothing is cached, so the shadow and alpha setters only need to
 * invalidate.
 */
package com.xiaopo.flying.sticker.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.jalrodex.moku.Utils.ScreenUtils;

public class BubbleStickerView extends BaseStickerView {

    private Paint paint;
    private PaintFlagsDrawFilter drawFilter;


    public BubbleStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void init() {
        super.init();

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // This is set in init, which the base constructor runs, so any bitmap set later starts at
        // half its size.
        initialScale = 0.5f;
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    @Override
    public void toggleShadow() {
        super.toggleShadow();
        invalidate();
    }


    @Override
    public void setFontAlpha(int alpha) {
        // The alpha applies to both the plain and the shadowed draw, because both use this paint.
        paint.setAlpha(alpha);
        invalidate();
    }


    public BubbleStickerView(Context context, String stickerId) {
        super(context, stickerId);
    }

    public BubbleStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void drawSticker(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        if (isShadowed) {
            canvas.drawBitmap(createBlurShadow(stickerBitmap), matrix, paint);
        } else {
            canvas.drawBitmap(stickerBitmap, matrix, paint);
        }
    }

    /**
     * Rebuilt on every draw while the shadow is on; nothing is cached.
     */
    private Bitmap createBlurShadow(Bitmap stickerBitmap) {
        Paint p = new Paint();
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(ScreenUtils.dpToPx(getContext(), 2.0f), BlurMaskFilter.Blur.NORMAL);
        p.setMaskFilter(blurMaskFilter);

        int[] offsetXY = new int[2];
        // extractAlpha returns the blurred alpha mask, which is larger than the bitmap, and writes
        // where its origin lies relative to the bitmap. An offset of (-6, -6) places the sticker
        // at (6, 6) below.
        Bitmap b2 = stickerBitmap.extractAlpha(p, offsetXY);
        Bitmap finalBitmap = Bitmap.createBitmap(b2.getWidth(), b2.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas shadowCanvas = new Canvas();
        shadowCanvas.setBitmap(finalBitmap);
        // The mask is drawn with p, whose default colour is black, which gives a dark halo.
        shadowCanvas.drawBitmap(b2, 0, 0, p);
        shadowCanvas.drawBitmap(stickerBitmap, -offsetXY[0], -offsetXY[1], null);
        // The intermediate mask is released right away; only finalBitmap is returned.
        b2.recycle();
        return finalBitmap;
    }
}

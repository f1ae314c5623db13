// Stand-in part of the sticker library (not served): a drag handle icon that StickerImageView
// places on a shape's start or end point and draws through its own matrix.
package com.xiaopo.flying.sticker.tools;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public class StickerHandle {
    private final Drawable drawable;
    private final Matrix iconMatrix = new Matrix();
    private float x;
    private float y;

    public StickerHandle(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Matrix getIconMatrix() {
        return iconMatrix;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(iconMatrix);
        drawable.draw(canvas);
        canvas.restore();
    }
}

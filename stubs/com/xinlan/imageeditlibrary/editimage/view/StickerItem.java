// Stand-in part of the image edit library (not served): one item on a StickerView. Its frame
// (helpBox) is kept unrotated and turned by rotateAngle about the middle of its left edge; the scale
// and rotate handles sit on the turned bottom-right and top-right corners, in view coordinates.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

public abstract class StickerItem {
    public final RectF helpBox = new RectF();
    public final RectF scaleDetectRect = new RectF();
    public final RectF rotateDetectRect = new RectF();
    public float rotateAngle;
    public boolean selected;
    protected final Context context;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;

    protected StickerItem(Context context) {
        this.context = context;
        handleRadius = dp(12);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(dp(1));
        framePaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(4)}, 0));
        handlePaint.setColor(0xcc2196f3);
    }

    /** Draws the content into helpBox, before rotation. */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotateAngle, helpBox.left, helpBox.centerY());
        drawContent(canvas);
        if (selected) canvas.drawRect(helpBox, framePaint);
        canvas.restore();
        if (selected) {
            canvas.drawCircle(scaleDetectRect.centerX(), scaleDetectRect.centerY(), handleRadius, handlePaint);
            canvas.drawCircle(rotateDetectRect.centerX(), rotateDetectRect.centerY(), handleRadius, handlePaint);
        }
    }

    public void moveBy(float dx, float dy) {
        helpBox.offset(dx, dy);
        updateHandles();
    }

    /** True when the view point falls inside the turned frame. */
    public boolean contains(float x, float y) {
        float[] p = toLocal(x, y);
        return helpBox.contains(p[0], p[1]);
    }

    /**
     * Follows a handle drag from (oldX, oldY) to (x, y): turns the item about its pivot, or else
     * resizes it by the drag measured along its own axes.
     */
    public void dragTo(float oldX, float oldY, float x, float y, boolean rotate) {
        float px = helpBox.left;
        float py = helpBox.centerY();
        if (rotate) {
            rotateAngle += (float) Math.toDegrees(Math.atan2(y - py, x - px) - Math.atan2(oldY - py, oldX - px));
        } else {
            float[] from = toLocal(oldX, oldY);
            float[] to = toLocal(x, y);
            resize(to[0] - from[0], to[1] - from[1]);
        }
        updateHandles();
    }

    /** Grows the width by dw and the height by dh on each side, keeping the pivot in place. */
    protected void resize(float dw, float dh) {
        float min = 2 * handleRadius;
        float cy = helpBox.centerY();
        float half = Math.max(min, helpBox.height() + 2 * dh) / 2;
        helpBox.right = Math.max(helpBox.left + min, helpBox.right + dw);
        helpBox.top = cy - half;
        helpBox.bottom = cy + half;
    }

    protected void updateHandles() {
        float[] corners = {helpBox.right, helpBox.bottom, helpBox.right, helpBox.top};
        Matrix m = new Matrix();
        m.setRotate(rotateAngle, helpBox.left, helpBox.centerY());
        m.mapPoints(corners);
        float r = handleRadius;
        scaleDetectRect.set(corners[0] - r, corners[1] - r, corners[0] + r, corners[1] + r);
        rotateDetectRect.set(corners[2] - r, corners[3] - r, corners[2] + r, corners[3] + r);
    }

    private float[] toLocal(float x, float y) {
        float[] p = {x, y};
        Matrix m = new Matrix();
        m.setRotate(-rotateAngle, helpBox.left, helpBox.centerY());
        m.mapPoints(p);
        return p;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}

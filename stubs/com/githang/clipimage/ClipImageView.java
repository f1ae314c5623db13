/*
 * Stand-in for ClipImageView (not served), under the obfuscated names the app calls: shows an
 * image under a clip frame of a set aspect ratio; one finger moves it, two fingers zoom it, and it
 * always covers the frame; a() returns the part of the image inside the frame.
 */
package com.githang.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ClipImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final RectF image = new RectF();
    private final Path shade = new Path();
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaler;
    private int aspectX = 1;
    private int aspectY = 1;
    private float minScale = 1f;
    private float lastX;
    private float lastY;

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        shadePaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = scale();
                float f = Math.max(minScale / scale, Math.min(detector.getScaleFactor(), minScale * MAX_ZOOM / scale));
                matrix.postScale(f, f, detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
    }

    /** Aspect ratio of the clip frame, width to height; a value of 0 or less gives a square. */
    public void a(int x, int y) {
        aspectX = x > 0 && y > 0 ? x : 1;
        aspectY = x > 0 && y > 0 ? y : 1;
        b();
    }

    /** Places the frame in the middle and fits the image to cover it. */
    public void b() {
        int w = getWidth();
        int h = getHeight();
        if (frame == null || w == 0 || h == 0) {
            return; // not laid out yet (or still being constructed); done on the first layout
        }
        float margin = 16 * getResources().getDisplayMetrics().density;
        float fw = w - 2 * margin;
        float fh = fw * aspectY / aspectX;
        if (fh > h - 2 * margin) {
            fh = h - 2 * margin;
            fw = fh * aspectX / aspectY;
        }
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            minScale = Math.max(fw / dw, fh / dh);
            matrix.setScale(minScale, minScale);
            matrix.postTranslate(frame.centerX() - dw * minScale / 2, frame.centerY() - dh * minScale / 2);
            setImageMatrix(matrix);
        }
        invalidate();
    }

    /** The part of the image inside the frame, at the image's own resolution; null with no image. */
    public Bitmap a() {
        Drawable d = getDrawable();
        if (d == null || frame.isEmpty()) {
            return null;
        }
        float s = scale();
        int w = Math.max(1, Math.round(frame.width() / s));
        int h = Math.max(1, Math.round(frame.height() / s));
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        c.scale(w / frame.width(), h / frame.height());
        c.translate(-frame.left, -frame.top);
        c.concat(matrix);
        d.draw(c);
        return out;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        b();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        b();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        scaler.onTouchEvent(event);
        int action = event.getActionMasked();
        // Focus: the mean of the fingers that stay down.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0;
        float y = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                n++;
            }
        }
        if (n > 0) {
            x /= n;
            y /= n;
        }
        if (action == MotionEvent.ACTION_MOVE && !scaler.isInProgress()) {
            matrix.postTranslate(x - lastX, y - lastY);
            keepCovered();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        shade.reset();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(frame, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, borderPaint);
    }

    private float scale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Moves the image back so that it covers the whole frame. */
    private void keepCovered() {
        Drawable d = getDrawable();
        image.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(image);
        float dx = image.left > frame.left ? frame.left - image.left
                : image.right < frame.right ? frame.right - image.right : 0;
        float dy = image.top > frame.top ? frame.top - image.top
                : image.bottom < frame.bottom ? frame.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}

/*
 * Draws a determinate ProgressBar as a pie: a full background disc, then a foreground wedge that
 * starts at 12 o'clock and sweeps clockwise in proportion to progress/max. The drawing bounds come
 * from onSizeChanged.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class PieProgress extends ProgressBar {
    private final RectF bounds = new RectF();
    private final Paint foregroundPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private int foregroundColor = 0xFFFFFFFF;
    private int backgroundColor = 0xFF444444;

    public PieProgress(Context context) {
        this(context, null);
    }

    public PieProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setAntiAlias(true);

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);

        setIndeterminate(false);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds == null) {
            return;
        }

        // Skips drawing until onSizeChanged has given a size.
        if (bounds.width() == 0) {
            return;
        }

        canvas.drawArc(bounds, -90, 360, true, backgroundPaint);
        // Integer arithmetic gives whole degrees; progress 25 of 100 sweeps 90°, and 1 of 7 sweeps
        // 51°.
        canvas.drawArc(bounds, -90,
                360 * getProgress() / getMax(), true, foregroundPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds fill the whole view, so a non-square view draws an ellipse.
        bounds.set(0, 0, w, h);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setForegroundColor(int color) {
        foregroundColor = color;
        foregroundPaint.setColor(foregroundColor);
        invalidate();
    }
}

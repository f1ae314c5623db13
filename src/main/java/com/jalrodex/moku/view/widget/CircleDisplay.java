/*
 * Draws a progress ring: a translucent full circle, then an opaque wedge from twelve o'clock
 * sweeping clockwise in proportion to value over max, then optionally a dark inner disc and a
 * centred percentage. showValue sets max and value, either directly or through a 300 ms animation
 * from 0. Each change calls invalidate, so onDraw repaints from these two fields.
 */
package com.jalrodex.moku.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round progress display: a ring whose filled arc is value / max of the circle, with an optional
 * inner disc and percentage text.
 */
public class CircleDisplay extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float value;
    /**
     * Stays 100 until showValue replaces it; a max of 0 or less draws no wedge and shows 0%.
     */
    private float max = 100f;
    private boolean touchEnabled = true;
    private boolean drawInnerCircle = true;
    private boolean drawText = true;

    public CircleDisplay(Context context) {
        this(context, null);
    }

    public CircleDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setColor(0x55FFFFFF);
        arcPaint.setColor(Color.WHITE);
        innerPaint.setColor(0x88000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawInnerCircle(boolean draw) {
        drawInnerCircle = draw;
        invalidate();
    }

    public void setDrawText(boolean draw) {
        drawText = draw;
        invalidate();
    }

    /**
     * Shows toShow out of total; animated, the arc grows from 0.
     */
    public void showValue(float toShow, float total, boolean animated) {
        // Set before the branch, so both the instant path and the animated path draw against the
        // new total.
        max = total;
        if (!animated) {
            value = toShow;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, toShow);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled every event is reported as unhandled, so it passes on to the parent.
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The largest square that fits inside the padding; a view with no usable size draws
        // nothing.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // value is clamped into 0..max before scaling, so 25 of 100 sweeps 90 degrees and 150 of
        // 100 sweeps a full 360.
        float sweep = max > 0 ? 360f * Math.max(0f, Math.min(value, max)) / max : 0f;
        canvas.drawArc(box, -90f, sweep, true, arcPaint);
        if (drawInnerCircle) {
            canvas.drawCircle(cx, cy, radius * 0.5f, innerPaint);
        }
        if (drawText) {
            textPaint.setTextSize(radius * 0.4f);
            // Unlike the sweep, the percentage is not clamped, so 150 of 100 reads 150%.
            int percent = max > 0 ? Math.round(100f * value / max) : 0;
            // The baseline is shifted by half of ascent plus descent so that the text is
            // vertically centred on cy.
            canvas.drawText(percent + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}

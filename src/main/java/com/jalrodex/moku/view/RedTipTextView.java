/*
 * TextView that can paint a small red dot near its top-right corner, where setVisibility switches
 * that dot on and off instead of hiding the view.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalrodex.moku.Utils.ScreenUtils;

public class RedTipTextView extends TextView {
    private float dotRadius;
    private float dotY;
    private Paint paint;

    /**
     * Starts as GONE, so no dot is drawn until a caller passes VISIBLE.
     */
    private int visibility = View.GONE;

    public RedTipTextView(Context context) {
        super(context);
        init();
    }

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedTipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dotRadius = ScreenUtils.dp2px(getContext(), 3.0F);
        dotY = ScreenUtils.dp2px(getContext(), 8.0F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FD0001"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (visibility == VISIBLE) {
            // The centre sits three radii in from the right edge and dotY down from the top; at a
            // density where 3dp is 6px, that is 18px from the right edge.
            canvas.drawCircle(getWidth() - dotRadius * 3, dotY, dotRadius, paint);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only this field changes and super is not called, so the text stays shown; invalidate
        // then redraws with or without the dot.
        this.visibility = visibility;
        invalidate();
    }
}

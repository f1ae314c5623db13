// Stand-in part of the sticker library (not served): a TextView that shrinks its text until it
// fits the room it is measured into, starting from setMaxTextSize (sp) or else the size it was
// given; where the room is unbounded, the setBounds rectangle is the limit.
package com.xiaopo.flying.sticker.tools;

import android.content.Context;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

public class SizeAdjustingTextView extends TextView {
    private static final float MIN_SIZE_PX = 8f;
    private float maxTextSizePx;
    private float baseSizePx;
    private RectF bounds;

    public SizeAdjustingTextView(Context context) {
        super(context);
        baseSizePx = getTextSize();
    }

    public void setMaxTextSize(float sp) {
        maxTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        requestLayout();
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        baseSizePx = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = room(widthMeasureSpec, bounds == null ? 0 : bounds.width()) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = room(heightMeasureSpec, bounds == null ? 0 : bounds.height()) - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width > 0 && height > 0) {
            float size = fit(width, height);
            if (size != getTextSize()) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int room(int spec, float bound) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? (int) bound : MeasureSpec.getSize(spec);
    }

    /** The largest size, a pixel at a time, whose text fits width by height. */
    private float fit(int width, int height) {
        CharSequence text = getText();
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSizePx > 0 ? maxTextSizePx : baseSizePx;
        for (; size > MIN_SIZE_PX; size--) {
            paint.setTextSize(size);
            if (getMaxLines() == 1) {
                if (paint.measureText(text, 0, text.length()) <= width && paint.getFontSpacing() <= height) break;
            } else {
                // With ems set (one character a line for vertical text) the lines are that narrow.
                int lineWidth = getMaxEms() > 0 ? Math.min(width, (int) Math.ceil(getMaxEms() * paint.getFontSpacing())) : width;
                StaticLayout layout = new StaticLayout(text, paint, Math.max(1, lineWidth),
                        Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
                if (layout.getHeight() <= height && maxLineWidth(layout) <= width) break;
            }
        }
        return Math.max(size, MIN_SIZE_PX);
    }

    private static float maxLineWidth(StaticLayout layout) {
        float max = 0;
        for (int i = 0; i < layout.getLineCount(); i++) max = Math.max(max, layout.getLineWidth(i));
        return max;
    }
}

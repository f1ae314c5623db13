// Stand-in part of the image edit library (not served): an arrow from a press point to a release
// point, drawn from a right-pointing arrow picture stretched to its length (or as a plain line when
// there is no picture). Resizing changes only its length.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ArrowSticker extends StickerItem {
    private Drawable drawable;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArrowSticker(Context context) {
        super(context);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(dp(3));
    }

    public void init(Drawable drawable, View parent, float x1, float y1, float x2, float y2) {
        this.drawable = drawable;
        float length = (float) Math.hypot(x2 - x1, y2 - y1);
        float height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : dp(24);
        helpBox.set(x1, y1 - height / 2, x1 + length, y1 + height / 2);
        rotateAngle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
        updateHandles();
    }

    @Override
    protected void resize(float dw, float dh) {
        super.resize(dw, 0);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds((int) helpBox.left, (int) helpBox.top, (int) helpBox.right, (int) helpBox.bottom);
            drawable.draw(canvas);
        } else {
            canvas.drawLine(helpBox.left, helpBox.centerY(), helpBox.right, helpBox.centerY(), linePaint);
        }
    }
}

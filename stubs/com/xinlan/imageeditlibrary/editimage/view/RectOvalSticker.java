// Stand-in part of the image edit library (not served): a rectangle or oval outline in one colour,
// with a line as thick as the chosen thickness, spanned between two points inside its view.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class RectOvalSticker extends StickerItem {
    public enum ShapeKind {
        RECT, OVAL
    }

    private final ShapeKind kind;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectOvalSticker(Context context, ShapeKind kind, int color, ThicknessSwitchView.ThicknessMode mode) {
        super(context);
        this.kind = kind;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(2 + 2 * mode.ordinal()));
    }

    /** Spans the shape between the two points, kept inside the view. */
    public void setPoints(View parent, float x1, float y1, float x2, float y2) {
        rotateAngle = 0;
        helpBox.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
        if (parent.getWidth() > 0 && parent.getHeight() > 0) {
            helpBox.intersect(0, 0, parent.getWidth(), parent.getHeight());
        }
        updateHandles();
    }

    /** Sets the final points when the drag ends. */
    public void commitPoints(View parent, float x1, float y1, float x2, float y2) {
        setPoints(parent, x1, y1, x2, y2);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (kind == ShapeKind.OVAL) canvas.drawOval(helpBox, paint);
        else canvas.drawRect(helpBox, paint);
    }
}

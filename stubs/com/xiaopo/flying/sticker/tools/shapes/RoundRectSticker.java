// Stand-in part of the sticker library (not served): a rounded rectangle outline between the two
// points.
package com.xiaopo.flying.sticker.tools.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.xiaopo.flying.sticker.tools.Sticker;

public class RoundRectSticker extends Sticker {
    public RoundRectSticker(Context context, PointF start, PointF end) {
        super(context, start, end);
    }

    @Override
    public void draw(Canvas canvas) {
        final RectF bound = getBound();
        // Corners round by 10dp, but never more than a quarter of the shorter side.
        final float radius = Math.min(dp(10), Math.min(bound.width(), bound.height()) / 4);
        drawOutlined(canvas, (c, p) -> c.drawRoundRect(bound, radius, radius, p));
    }
}

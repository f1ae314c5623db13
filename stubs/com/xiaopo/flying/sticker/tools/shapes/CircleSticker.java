// Stand-in part of the sticker library (not served): an oval outline inside the rectangle between
// the two points.
package com.xiaopo.flying.sticker.tools.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.xiaopo.flying.sticker.tools.Sticker;

public class CircleSticker extends Sticker {
    public CircleSticker(Context context, PointF start, PointF end) {
        super(context, start, end);
    }

    @Override
    public void draw(Canvas canvas) {
        final RectF bound = getBound();
        drawOutlined(canvas, (c, p) -> c.drawOval(bound, p));
    }
}

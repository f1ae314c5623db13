// Stand-in part of the sticker library (not served): a rectangle outline between the two points.
package com.xiaopo.flying.sticker.tools.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.xiaopo.flying.sticker.tools.Sticker;

public class RectSticker extends Sticker {
    public RectSticker(Context context, PointF start, PointF end) {
        super(context, start, end);
    }

    @Override
    public void draw(Canvas canvas) {
        final RectF bound = getBound();
        drawOutlined(canvas, (c, p) -> c.drawRect(bound, p));
    }
}

// Stand-in part of the sticker library (not served): an underline, either straight between the two
// points (draw mode 2) or freehand through the recorded points (draw mode 1).
package com.xiaopo.flying.sticker.tools.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import com.xiaopo.flying.sticker.tools.Sticker;

import java.util.ArrayList;
import java.util.List;

public class LineSticker extends Sticker {
    private final List<PointF> points = new ArrayList<>();

    public LineSticker(Context context, PointF start, PointF end, int drawMode) {
        super(context, start, end);
        this.drawMode = drawMode;
    }

    public void addPoint(PointF point) {
        points.add(point);
    }

    @Override
    public void draw(Canvas canvas) {
        final Path path = new Path();
        if (drawMode == 1) {
            path.set(pathOf(points));
            path.transform(matrix);
        } else {
            path.moveTo(getStartPoint().x, getStartPoint().y);
            path.lineTo(getEndPoint().x, getEndPoint().y);
        }
        drawOutlined(canvas, (c, p) -> c.drawPath(path, p));
    }

    /** True when the point lies within reach of the drawn stroke. */
    public boolean containsPoint(PointF point) {
        return isNear(points, matrix, point, Math.max(paint.getStrokeWidth() / 2, dp(12)));
    }

    static Path pathOf(List<PointF> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        return path;
    }

    /** Tests the point, taken back through the matrix, against each segment of the polyline. */
    static boolean isNear(List<PointF> points, Matrix matrix, PointF point, float reach) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {point.x, point.y};
        inverse.mapPoints(p);
        for (int i = 0; i < points.size(); i++) {
            PointF a = points.get(i);
            PointF b = points.get(Math.min(i + 1, points.size() - 1));
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float len2 = dx * dx + dy * dy;
            float t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((p[0] - a.x) * dx + (p[1] - a.y) * dy) / len2));
            if (Math.hypot(p[0] - (a.x + t * dx), p[1] - (a.y + t * dy)) <= reach) return true;
        }
        return false;
    }
}

// Stand-in part of the sticker library (not served): a mosaic that paints a coarsely pixelated copy
// of the given picture, either under a freehand brush (draw mode 1) or inside the rectangle between
// the two points (draw mode 2). The picture stays fixed in view coordinates and tiles beyond its
// size.
package com.xiaopo.flying.sticker.tools.shapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import com.xiaopo.flying.sticker.tools.Sticker;

import java.util.ArrayList;
import java.util.List;

public class MosaicSticker extends Sticker {
    private final List<PointF> points = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean editing;

    public MosaicSticker(Context context, PointF start, PointF end, int drawMode) {
        super(context, start, end);
        this.drawMode = drawMode;
        fillPaint.setColor(Color.GRAY);
        fillPaint.setStrokeWidth(dp(24));
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStyle(drawMode == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(dp(1));
        framePaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(4)}, 0));
    }

    public void addPoint(PointF point) {
        points.add(point);
    }

    /** While editing, the rectangle mosaic shows a dashed frame. */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    @Override
    public void setBitmap(Bitmap bitmap, int rotation) {
        if (bitmap == null) return;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Blocks are a sixtieth of the longer side; small swatches stay as they are.
        int block = Math.max(w, h) / 60;
        Bitmap source = bitmap;
        if (block >= 2) {
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / block), Math.max(1, h / block), false);
            source = Bitmap.createScaledBitmap(small, w, h, false);
            if (small != source) small.recycle();
        }
        fillPaint.setShader(new BitmapShader(source, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawMode == 1) {
            Path path = LineSticker.pathOf(points);
            path.transform(matrix);
            canvas.drawPath(path, fillPaint);
        } else {
            RectF bound = getBound();
            canvas.drawRect(bound, fillPaint);
            if (editing) canvas.drawRect(bound, framePaint);
        }
    }

    @Override
    public void release() {
        fillPaint.setShader(null);
    }

    public boolean containsPoint(PointF point) {
        if (drawMode != 1) return getBound().contains(point.x, point.y);
        return LineSticker.isNear(points, matrix, point, fillPaint.getStrokeWidth() / 2);
    }
}

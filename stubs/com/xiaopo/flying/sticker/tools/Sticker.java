// Stand-in part of the sticker library (not served): base of the shapes drawn on StickerImageView.
// A shape spans a start and an end point in view coordinates; freehand shapes also keep a matrix
// that moves their recorded points.
package com.xiaopo.flying.sticker.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TypedValue;

public abstract class Sticker {

    public enum ShapeMode {
        RECT, ROUNDRECT, CIRCLE, LINE, ARROW, MOSAIC
    }

    protected final Context context;
    protected final Matrix matrix = new Matrix();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float strokeWidth;
    protected int color;
    protected int outerColor;
    protected int arrowStyle;
    protected boolean outlined;
    protected int drawMode;
    private final PointF startPoint;
    private final PointF endPoint;
    private int hitType;
    private ShapeMode shapeMode;

    public Sticker(Context context, PointF start, PointF end) {
        this.context = context;
        this.startPoint = start;
        this.endPoint = end;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public abstract void draw(Canvas canvas);

    /** Draws the shape with the outline paint first when outlined, then with the main paint. */
    protected void drawOutlined(Canvas canvas, Shape shape) {
        if (outlined) {
            outerPaint.setStrokeWidth(paint.getStrokeWidth() + 2 * dp(2));
            shape.draw(canvas, outerPaint);
        }
        shape.draw(canvas, paint);
    }

    protected interface Shape {
        void draw(Canvas canvas, Paint paint);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setOuterColor(int color) {
        this.outerColor = color;
        outerPaint.setColor(color);
    }

    /** The width is in dp. */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        paint.setStrokeWidth(dp(width));
    }

    public void setArrowStyle(int style) {
        arrowStyle = style;
    }

    public void setOutlined(boolean outlined) {
        this.outlined = outlined;
    }

    public void setHitType(int hitType) {
        this.hitType = hitType;
    }

    public int getHitType() {
        return hitType;
    }

    /** 1 for a freehand shape, 2 for one spanned between its two points; 0 when not given. */
    public int getDrawMode() {
        return drawMode;
    }

    public void setShapeMode(ShapeMode shapeMode) {
        this.shapeMode = shapeMode;
    }

    public ShapeMode getShapeMode() {
        return shapeMode;
    }

    /** Only shapes filled from a picture use it. */
    public void setBitmap(Bitmap bitmap, int rotation) {
    }

    /** The rectangle between the two points, whichever way they lie. */
    public RectF getBound() {
        return new RectF(Math.min(startPoint.x, endPoint.x), Math.min(startPoint.y, endPoint.y),
                Math.max(startPoint.x, endPoint.x), Math.max(startPoint.y, endPoint.y));
    }

    public int getWidth() {
        return (int) getBound().width();
    }

    public int getHeight() {
        return (int) getBound().height();
    }

    /** Corners as (x, y) pairs: top-left, top-right, bottom-left, bottom-right. */
    public float[] getBoundPoints() {
        RectF r = getBound();
        return new float[]{r.left, r.top, r.right, r.top, r.left, r.bottom, r.right, r.bottom};
    }

    public RectF getMappedBound() {
        RectF rect = new RectF();
        matrix.mapRect(rect, getBound());
        return rect;
    }

    public float[] getMappedBoundPoints() {
        return getMappedPoints(getBoundPoints());
    }

    public float[] getMappedPoints(float[] points) {
        float[] result = new float[points.length];
        matrix.mapPoints(result, points);
        return result;
    }

    /** Lets go of what the shape holds; the base shape holds nothing. */
    public void release() {
    }
}

/*
 * Draws an arrow sticker from its start point to its end point. When arrowStyle is 1 it draws an
 * open arrow: a stroked shaft plus two stroked wings. Otherwise it draws a filled tapered shaft
 * with a filled triangular head. Both shapes come from rotateAndScale, which turns the shaft
 * direction into an offset of a chosen length that is then subtracted from the tip. When outlined
 * is set, draw first paints a larger copy with outerPaint on a canvas rotated so the arrow lies
 * along the x axis. It then paints the normal arrow on top with paint, in unrotated coordinates.
 * Head size grows with strokeWidth, taken relative to 7.
 */
package com.xiaopo.flying.sticker.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.jalrodex.moku.Utils.ScreenUtils;

/**
 * 箭头sticker
 *
 */
public class ArrowSticker extends Sticker {
    /**
     * Fraction of the head length r at which the barb points sit; the filled shaft triangle ends
     * there, inside the head triangle that reaches back the full r.
     */
    private float barbScale = 0.75f;//倒刺控制点位置
    /**
     * Extra head-length factor for the outline copy of a filled arrow, so its head shows as a rim
     * around the normal head.
     */
    private float headScale = 1.4f;//描边时实心箭头的长度倍数
    /**
     * Same factor for the outline copy of the open style.
     */
    private float tailScale = 1.1f;//描边时开口箭头的长度倍数
    /**
     * Base head length, replaced in the constructor by its ScreenUtils.dp2px value; draw scales it
     * by strokeWidth/7, so at strokeWidth 7 the head length equals this value.
     */
    private int arrowHeadWidth = 15;//箭头宽度
    public ArrowSticker(Context context,PointF start,PointF end) {
        super(context,start,end);
        arrowHeadWidth=ScreenUtils.dp2px(context,arrowHeadWidth);
    }
    @Override
    public void setStrokeWidth(float f) {
        // strokeWidth keeps the unconverted value because draw uses it as a ratio (strokeWidth/7)
        // for head length and angle; only the paint gets the converted width.
        strokeWidth = f;
        paint.setStrokeWidth(ScreenUtils.dp2px(context,f));
    }



    @Override
    public void setOuterColor(int i) {
        this.outerColor = i;
        outerPaint.setColor(this.outerColor);
    }

    @Override
    public void setColor(int i) {
        this.color = i;
        paint.setColor(i);
    }

    @Override
    public int getHeight() {
        return (int) distance(getStartPoint().x, getStartPoint().y, getEndPoint().x, getEndPoint().y);
    }

    @Override
    public RectF getMappedBound() {
        RectF rectF =new RectF();
        matrix.mapRect(rectF, getBound());
        return rectF;
    }

    @Override
    public float[] getMappedBoundPoints() {
        // Eight floats, x,y pairs for the four corners from getBoundPoints, each mapped through
        // the sticker matrix.
        float[] points = new float[8];
        matrix.mapPoints(points, getBoundPoints());
        return points;
    }



    @Override
    public int getWidth() {
        return (int) Math.abs(getEndPoint().x - getStartPoint().x);
    }

    @Override
    public void release() {
        super.release();
    }
    @Override
    public float[] getBoundPoints() {
        // Corners in the order top-left, top-right, bottom-left, bottom-right of a box at the
        // origin whose width is the horizontal extent and whose height is the shaft length; they
        // do not follow the arrow's position or angle.
        return new float[] {
                0, 0,
                getWidth(),0,
                0 , getHeight(),
                getWidth(), getHeight()
        };
    }

    @Override
    public float[] getMappedPoints(float[] points) {
        float[] result = new float[points.length];
        matrix.mapPoints(result, points);
        return result;
    }



    @Override
    public RectF getBound() {
        // Built straight from start and end without sorting, so when the end lies left of or above
        // the start, left exceeds right or top exceeds bottom.
        return new RectF(getStartPoint().x, getStartPoint().y, getEndPoint().x, getEndPoint().y);
    }
    /**
     * 画开口箭头
     * paint：画笔
     * x1,y1,x2,y2      起点，终点
     * r                箭头边长
     */
    private void drawOpenArrow(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint, float r) {
        paint.setStyle(Paint.Style.STROKE);
        outerPaint.setStyle(Paint.Style.STROKE);
        Path mPath = new Path();
        mPath.moveTo(x1, y1);
        mPath.lineTo(x2, y2);
        canvas.drawPath(mPath, paint);
        // The wing half-angle is atan(0.6875), about 34.5 degrees, for every stroke width.
        // Example: start (0,0), end (100,0), r 20. The shaft direction turned by that angle and
        // scaled to 20 is about (16.5, 11.3), so the wing points become (83.5, -11.3) and (83.5,
        // 11.3), then truncated to int by the casts below.
        double arrowRatio =  0.6875;
        double angle = Math.atan(arrowRatio);
        double[] point1 = rotateAndScale(x2 - x1, y2 - y1, angle, r);
        double[] point2 = rotateAndScale(x2 - x1, y2 - y1, -angle, r);
        // Subtracting each offset from the tip puts the wing point behind the tip, back toward the
        // start.
        point1[0] = x2 - point1[0];
        point1[1] = y2 - point1[1];
        point2[0] = x2 - point2[0];
        point2[1] = y2 - point2[1];
        // The wings form one polyline through the tip, drawn with the same stroked paint as the
        // shaft.
        mPath = new Path();
        mPath.moveTo((int) point1[0], (int) point1[1]);
        mPath.lineTo(x2, y2);
        mPath.lineTo((int) point2[0], (int) point2[1]);
        canvas.drawPath(mPath, paint);
    }
    private void drawFilledArrow(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint, float r) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStyle(Paint.Style.FILL);
        // The head half-angle widens with stroke width: at strokeWidth 7 the ratio is 0.4375,
        // about 23.6 degrees; at 10.5 it is 0.65625, about 33.3 degrees.
        double arrowRatio = (strokeWidth/7.0f) * 0.4375;//(7/16)
        double angle = Math.atan(arrowRatio);
        // The barb points use 0.7 of that ratio and barbScale of the length, so the base of the
        // shaft triangle sits inside the head triangle.
        double arrowRatio1 = (strokeWidth/7.0f) * 0.4375 * 0.7f;//(7/16)*(7/10)
        double angle1 = Math.atan(arrowRatio1);
        double[] point1 = rotateAndScale(x2 - x1, y2 - y1, angle, r);
        double[] point2 = rotateAndScale(x2 - x1, y2 - y1, -angle, r);
        point1[0] = x2 - point1[0];
        point1[1] = y2 - point1[1];
        point2[0] = x2 - point2[0];
        point2[1] = y2 - point2[1];
        //倒刺
        double[] point3 = rotateAndScale(x2 - x1, y2 - y1, angle1, barbScale * r);
        double[] point4 = rotateAndScale(x2 - x1, y2 - y1, -angle1, barbScale * r);
        point3[0] = x2 - point3[0];
        point3[1] = y2 - point3[1];
        point4[0] = x2 - point4[0];
        point4[1] = y2 - point4[1];
        // First triangle: the tapered shaft, with its apex at the start and its base across the
        // two barb points.
        Path mPath = new Path();
        mPath.moveTo(x1, y1);
        mPath.lineTo((int) point3[0], (int) point3[1]);
        mPath.lineTo((int) point4[0], (int) point4[1]);
        mPath.close();
        canvas.drawPath(mPath, paint);

        // Second triangle: the head, from the tip to the two wing points a distance r back from
        // it.
        mPath = new Path();
        mPath.moveTo(x2, y2);
        mPath.lineTo((int) point1[0], (int) point1[1]);
        mPath.lineTo((int) point2[0], (int) point2[1]);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
    /**
     * Rotates (x, y) by angle in radians and rescales it to length r. A zero-length vector gives
     * d1 = 0 and a (0, 0) result.
     */
    private double[] rotateAndScale(float x, float y, double angle, double r) {
        double[] returnPoint = new double[2];
        double x1 = x * Math.cos(angle) - y * Math.sin(angle);
        double y1 = x * Math.sin(angle) + y * Math.cos(angle);
        double d1 = Math.sqrt(x1 * x1 + y1 * y1);
        if (d1 == 0) {
            return returnPoint;
        }
        x1 /= d1;
        y1 /= d1;
        x1 *= r;
        y1 *= r;
        returnPoint[0] = x1;
        returnPoint[1] = y1;
        return returnPoint;
    }
    private float distance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    /**
     * Degrees of the vector from end to start, between -180 and 180. draw rotates the canvas by
     * this angle so that a point at distance L from the start along negative x lands on the end
     * point.
     */
    private float angleBetween(float sx, float sy, float ex, float ey) {
        float dy = sy - ey;
        float dx = sx - ex;
        double radians = Math.atan2(dy, dx);
        float angle = (float) Math.toDegrees(radians);//返回夹角（度）
        return angle;
    }
    //获取中点
    private PointF midpoint(float sx, float sy, float ex, float ey) {
        return new PointF((sx + ex) / 2, (sy + ey) / 2);
    }
    /**
     * 绘制箭头，描边时先画背景箭头
     */
    @Override
    public void draw(Canvas canvas) {
        // The outer save is matched by the final restore; the inner save around the outline keeps
        // its rotation away from the normal arrow.
        canvas.save();
        if(outlined){
            canvas.save();
            float fromX1 = getStartPoint().x;
            float fromY1 = getStartPoint().y;
            float toX1 = getEndPoint().x;
            float toY1 = getEndPoint().y;
            float angle = angleBetween(fromX1, fromY1, toX1, toY1);
            float arrowwidth1 = distance(fromX1, fromY1, toX1, toY1);
            // After this rotation the outline is drawn horizontally from the start toward negative
            // x. Example: start (0,0) and end (0,100) give an angle of -90, and the rotated point
            // (-100,0) maps to (0,100).
            canvas.rotate(angle, fromX1, fromY1);
            if (arrowStyle  == 1) {
                // The open-style outline reaches 2 units (via dp2px) past both the start and the
                // tip, with twice the stroke width, so a rim shows on each side of the shaft.
                toX1 = fromX1 - arrowwidth1 - ScreenUtils.dp2px(context, 2);
                fromX1 = fromX1 + ScreenUtils.dp2px(context, 2);

                outerPaint.setStrokeWidth(2 * ScreenUtils.dp2px(context, strokeWidth));
                drawOpenArrow(canvas, fromX1, fromY1, toX1, fromY1, outerPaint, arrowHeadWidth * (strokeWidth/7.0f) * tailScale);
            } else {
                // The filled-style outline reaches 15 units behind the start and 5 beyond the tip,
                // and its head is headScale times longer.
                toX1 = fromX1 - arrowwidth1 - ScreenUtils.dp2px(context, 5);
                fromX1 = fromX1 + ScreenUtils.dp2px(context, 15);
                outerPaint.setStrokeWidth(ScreenUtils.dp2px(context, strokeWidth));
                drawFilledArrow(canvas, fromX1, fromY1, toX1, fromY1, outerPaint, arrowHeadWidth * (strokeWidth/7.0f) * headScale);
            }
            canvas.restore();
        }
        // The normal arrow is drawn after the restore, so it uses the unrotated start and end
        // points and covers the middle of the outline.
        if (arrowStyle  == 1) {
            drawOpenArrow(canvas, getStartPoint().x, getStartPoint().y, getEndPoint().x, getEndPoint().y, paint, arrowHeadWidth * (strokeWidth/7.0f));
        } else {
            drawFilledArrow(canvas, getStartPoint().x, getStartPoint().y, getEndPoint().x, getEndPoint().y, paint, arrowHeadWidth * (strokeWidth/7.0f));
        }

        canvas.restore();
    }


}

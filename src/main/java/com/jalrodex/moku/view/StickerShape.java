/*
 * Holds the state of one drawn shape: its type and flags, transform values, look (opacity, stroke
 * width, corner radius, radius, elevation, bitmap) and a Path. hitTest is the only logic; every
 * other member stores or returns a field. setPath and setMatrix keep the caller's object, and
 * getPath and getMatrix hand it out, so edits through either side show here.
 */
package com.jalrodex.moku.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

public class StickerShape {
    public static final int MODE_NONE = 0;

    private Matrix matrix;

    private float opacity;//透明度

    private int type;

    private int flags;

    private float rotation;//旋转角度

    private float scaleX,scaleY;

    private float offsetX,offsetY;

    private PointF center;//中心点坐标

    private Path path;

    private float strokeWidth;

    private float cornerRadius;

    private Bitmap bitmap;//位图

    private float radius;

    private float elevation;

    /**
     * Starts with MODE_NONE, scale 1, offsets 0, no flags and an empty Path and Matrix; opacity,
     * rotation and the rest stay 0, and center stays null until setCenter.
     */
    public StickerShape() {
        type = MODE_NONE;
        offsetX = offsetY = 0f;
        scaleX = scaleY = 1f;
        flags = 0x00;

        matrix = new Matrix();
        path = new Path();
    }

    /**
     * Tests the touch against the stored path as it is; matrix, rotation, scale and offsets are
     * not applied, so the path must already be in the coordinates of the view that got the event.
     * An empty path gives an empty region and false.
     */
    public boolean hitTest(MotionEvent event){
        Region region = new Region();
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);

        // The clip is the path's bounds cut to integers, so a right edge at 50.9 becomes 50 and
        // the last partial pixel column falls outside the region.
        region.setPath(
                path,
                new Region(
                        (int)rectF.left,
                        (int) rectF.top,
                        (int) rectF.right,
                        (int) rectF.bottom
                )
        );

        // The touch point is truncated too, so x 49.8 is tested as 49.
        return region.contains(
                (int)event.getX(),
                (int)event.getY()
        );
    }


    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public Path getPath() {
        return path;
    }

    public int getFlags() {
        return flags;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getType() {
        return type;
    }

    public PointF getCenter() {
        return center;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getElevation() {
        return elevation;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setCenter(PointF center) {
        this.center = center;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }
}

/*
 * Plain holder for one picture's placement, filled and read through its setters and getters. getX
 * and getY give the centre, widened from the int fields to float. The bitmap stays null and the
 * rotation 0 until they are set.
 */
package com.jalrodex.moku.view;

import android.graphics.Bitmap;

/**
 * One picture of a free jigsaw: its bitmap, size, centre, rotation (degrees) and scale.
 */
public class ImageItem {
    private Bitmap bitmap;
    private int width;
    private int height;
    private int centerX;
    private int centerY;
    private float rotation;
    /**
     * Starts at 1, unlike the other numeric fields, which start at 0.
     */
    private float scale = 1f;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The centre's x. */
    public float getX() {
        return centerX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    /** The centre's y. */
    public float getY() {
        return centerY;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}

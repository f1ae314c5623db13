/*
 * ImageView that rounds its four corners. It draws itself into an offscreen bitmap, erases each
 * corner region with a DST_OUT paint, and copies the result to the real canvas. The corner radii
 * come from the RoundAngleImageView attributes when the view is inflated with attributes;
 * otherwise the 20-unit default is scaled by screen density. All four corner methods follow one
 * pattern: a path along the edges to the corner, a quarter arc of an ellipse twice the radii in
 * size, and a close.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalrodex.moku.R;

public class XCRoundRectImageView extends ImageView {
    // 图片4个圆角的 圆角X半径值，单位为px(像素)
    private int cornerWidth = 20;
    // 图片4个圆角的 圆角Y半径值，单位为px(像素)
    private int cornerHeight = 20;
    // 画笔
    private Paint paint;
    private Paint bitmapPaint;

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XCRoundRectImageView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            // Index 1 sets the X radius and index 0 the Y radius; an attribute that is absent
            // keeps 20 raw pixels, not scaled by density.
            cornerWidth = typedArray.getDimensionPixelSize(1, cornerWidth);
            cornerHeight = typedArray.getDimensionPixelSize(0, cornerHeight);
            typedArray.recycle();
        } else {
            final float density = context.getResources().getDisplayMetrics().density;
            // Without attributes, a density of 3 turns 20 into 60 px for each radius.
            cornerWidth = (int) (cornerWidth * density);
            cornerHeight = (int) (cornerHeight * density);
        }

        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        // DST_OUT with an opaque paint clears the destination wherever the path is drawn, so those
        // pixels become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        // With no transfer mode, the prepared bitmap is drawn over the canvas in the normal way.
        bitmapPaint.setXfermode(null);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, cornerHeight);
        path.lineTo(0, 0);
        path.lineTo(cornerWidth, 0);
        // With both radii at 20 the oval spans 0 to 40 on each axis; the arc from -90 sweeping -90
        // runs from (20,0) to (0,20), so the closed path covers only the part of the corner square
        // outside the curve.
        RectF oval = new RectF(0, 0, cornerWidth * 2, cornerHeight * 2);
        path.arcTo(oval, -90, -90);
        path.close();
        //清除内容
        canvas.drawPath(path, paint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - cornerHeight);
        path.lineTo(0, getHeight());
        path.lineTo(cornerWidth, getHeight());
        RectF oval = new RectF(0, getHeight() - 2 * cornerHeight, cornerWidth * 2, getHeight());
        path.arcTo(oval, 90, 90);
        path.close();
        //clear
        canvas.drawPath(path, paint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        //start point Top Right down
        path.moveTo(getWidth(), cornerHeight);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerWidth, 0);
        RectF oval = new RectF(getWidth() - cornerWidth * 2, 0, getWidth(), cornerHeight * 2 + 0);
        path.arcTo(oval, -90, 90);
        path.close();
        //clear
        canvas.drawPath(path, paint);
    }


    /**
     * 右下角
     */
    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerHeight);
        RectF oval = new RectF(getWidth() - 2 * cornerWidth, getHeight() - 2 * cornerHeight, getWidth(), getHeight());
        path.arcTo(oval, 0, 90);
        path.close();
        //clear
        canvas.drawPath(path, paint);
    }

    /**
     * The view must be laid out with a nonzero width and height, because Bitmap.createBitmap
     * rejects a zero dimension.
     */
    @Override
    public void draw(Canvas canvas) {
        //create new bitmap by the canvas which create by width and height
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        // The image is drawn off screen first, so the erasing affects only this view's pixels and
        // not what lies behind it on the real canvas.
        super.draw(canvas2);
        drawTopLeftCorner(canvas2);
        drawBottomLeftCorner(canvas2);
        drawTopRightCorner(canvas2);
        drawBottomRightCorner(canvas2);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // A new bitmap is created and recycled on every draw, after its pixels have been copied to
        // the canvas.
        bitmap.recycle();
    }
}

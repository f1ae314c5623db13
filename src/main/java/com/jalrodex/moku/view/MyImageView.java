/*
 * Draws a bitmap through its own Matrix and keeps an eight-value frame with the four corners of
 * the drawn image, used for an optional border outline, a rotate icon at the bottom-right corner
 * and hit tests. rotateFrame and resetFrame recompute the corners from the matrix, and
 * translateFrame shifts them. onDraw caches the bitmap and its size on the first draw, then paints
 * the bitmap with an optional drop shadow, the border when drawBorder is set and the icon when
 * editable. containsPoint and isInsideHandle tell whether a touch hits the image or the icon.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jalrodex.moku.R;

public class MyImageView extends ImageView {

    private Paint borderPaint;
    private int color;
    private Bitmap sourceBitmap;
    public final static int MODE_DRAG = 0x01;//拖拽模式
    public final static int MODE_ROTATE = 0x02;//旋转模式
    public final static int MODE_SCALE = 0x03;//缩放模式
    public final static int MODE_FLIP = 0x04;//翻转模式
    public final static int MODE_DELETE = 0x06;//删除模式
    /**
     * Maps bitmap coordinates to view coordinates; drawContent draws with it and containsPoint
     * inverts it.
     */
    private Matrix matrix = new Matrix();//变化矩阵
    private Matrix savedMatrix = new Matrix();
    private Matrix tempMatrix = new Matrix();
    /**
     * Bitmap size in pixels, overwritten from the drawable on the first draw and by getmWidth and
     * getmHeight.
     */
    private float width;//图片宽度
    private float height;//图片高度
    private float scale;
    private float preX;
    private float preY;
    private int priority;
    private int borderWidth;
    public Drawable rotateIcon;
    private int iconWidth;//图标宽度
    private int iconHeight;//图标高度

    boolean drawBorder = false;
    boolean bitmapLoaded = false;
    private int mood = 0;//模式
    /**
     * x,y pairs in the order top-left, top-right, bottom-right, bottom-left of the unrotated
     * image; entries 4 and 5 are the corner where the rotate icon sits.
     */
    private float[] frame = new float[8];//图片四个顶点的坐标值
    private boolean editable = false;
    private boolean addShadow = false;

    public MyImageView(Context context) {
        super(context);
        // MATRIX scale type so ImageView does not fit or centre the drawable on its own.
        this.setScaleType(ScaleType.MATRIX);
        initPaint();
    }

    private void initPaint() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        // borderWidth is still 0 here, which Paint draws as a hairline until setBorderWidth is
        // called.
        borderPaint.setStrokeWidth(borderWidth);
        // Loaded only if no icon is set; its intrinsic size gives the half-extents used both to
        // draw the handle and to hit-test it.
        if (rotateIcon == null)
            rotateIcon = getContext().getResources().getDrawable(R.drawable.icon_rotating);
        iconWidth = rotateIcon.getIntrinsicWidth();
        iconHeight = rotateIcon.getIntrinsicHeight();
    }

    public boolean containsPoint(float x, float y) {
        // Maps the touch back into bitmap space through the inverse matrix, so one rectangle test
        // covers rotation and scale: with a plain translation of (100, 50) and a 200 × 100 bitmap,
        // (150, 60) maps to (50, 10) and is inside.
        Matrix invertMatrix = new Matrix();
        matrix.invert(invertMatrix);
        float[] mappedPoint = new float[2];
        invertMatrix.mapPoints(mappedPoint, new float[]{x, y});
        float s1 = mappedPoint[0];
        float s2 = mappedPoint[1];
        // Bounds are strict, so a point exactly on an edge counts as outside.
        if (s1 > 0 && s1 < this.width && s2 > 0 && s2 < this.height)
            return true;

        return false;
    }

    public void rotateFrame(float frameWidth, float frameHeight) {
        // Starts from an axis-aligned box centred on (preX, preY); that centre cancels out in the
        // shift below.
        setFrame(frameWidth / 2.0F, frameHeight / 2.0F);
        float[] arrayOldFrame = new float[frame.length];
        System.arraycopy(frame, 0, arrayOldFrame, 0, frame.length);
        float[] arrayMatrix = new float[9];
        matrix.getValues(arrayMatrix);
        // Applies only the scale and skew entries, x' = m0·x + m1·y and y' = m3·x + m4·y;
        // translation is handled by the shift that follows.
        frame[0] = arrayOldFrame[0] * arrayMatrix[0] + arrayOldFrame[1] * arrayMatrix[1];
        frame[1] = arrayOldFrame[1] * arrayMatrix[4] + arrayOldFrame[0] * arrayMatrix[3];
        frame[2] = arrayOldFrame[2] * arrayMatrix[0] + arrayOldFrame[3] * arrayMatrix[1];
        frame[3] = arrayOldFrame[3] * arrayMatrix[4] + arrayOldFrame[2] * arrayMatrix[3];
        frame[4] = arrayOldFrame[4] * arrayMatrix[0] + arrayOldFrame[5] * arrayMatrix[1];
        frame[5] = arrayOldFrame[5] * arrayMatrix[4] + arrayOldFrame[4] * arrayMatrix[3];
        frame[6] = arrayOldFrame[6] * arrayMatrix[0] + arrayOldFrame[7] * arrayMatrix[1];
        frame[7] = arrayOldFrame[7] * arrayMatrix[4] + arrayOldFrame[6] * arrayMatrix[3];
        // Both branches move every corner by the same amount so that the first corner lands on the
        // matrix translation (m2, m5); they differ only in the sign of the offsets. Example: width
        // 100, height 50, preX = preY = 0 and a pure translation by (10, 20) give corners (-50,
        // -25), (50, -25), (50, 25), (-50, 25), which all shift by (60, 45) to (10, 20), (110,
        // 20), (110, 70), (10, 70), the outline of the drawn bitmap.
        if (arrayMatrix[2] > frame[0]) {
            float dx = arrayMatrix[2] - frame[0];
            float dy = frame[1] - arrayMatrix[5];
            frame[0] = dx + frame[0];
            frame[1] = frame[1] - dy;
            frame[2] = dx + frame[2];
            frame[3] = frame[3] - dy;
            frame[4] = dx + frame[4];
            frame[5] = frame[5] - dy;
            frame[6] = dx + frame[6];
            frame[7] = frame[7] - dy;
        } else {
            float dx = frame[0] - arrayMatrix[2];
            float dy = arrayMatrix[5] - frame[1];
            frame[0] = frame[0] - dx;
            frame[1] = dy + frame[1];
            frame[2] = frame[2] - dx;
            frame[3] = dy + frame[3];
            frame[4] = frame[4] - dx;
            frame[5] = dy + frame[5];
            frame[6] = frame[6] - dx;
            frame[7] = dy + frame[7];
        }
    }

    public void setFrame(float halfWidth, float halfHeight) {
        // Clockwise from top-left in y-down screen coordinates, each corner offset by the half
        // sizes from (preX, preY).
        frame[0] = (preX - halfWidth);
        frame[1] = (preY - halfHeight);
        frame[2] = (preX + halfWidth);
        frame[3] = (preY - halfHeight);
        frame[4] = (preX + halfWidth);
        frame[5] = (preY + halfHeight);
        frame[6] = (preX - halfWidth);
        frame[7] = (preY + halfHeight);
    }

    /**
     * Moves only the corners, not the matrix, so frame and matrix stay in step only if both are
     * shifted by the same delta.
     */
    public void translateFrame(float dx, float dy) {
        frame[0] = (dx + frame[0]);
        frame[1] = (dy + frame[1]);
        frame[2] = (dx + frame[2]);
        frame[3] = (dy + frame[3]);
        frame[4] = (dx + frame[4]);
        frame[5] = (dy + frame[5]);
        frame[6] = (dx + frame[6]);
        frame[7] = (dy + frame[7]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable must be a BitmapDrawable, or this cast throws.
        BitmapDrawable drawable = (BitmapDrawable) this.getDrawable();
        if (drawable != null) {
            // Bitmap and size are captured once; a later drawable change is not picked up here,
            // although getmWidth and getmHeight re-read the size.
            if (!bitmapLoaded) {
                bitmapLoaded = true;
                sourceBitmap = drawable.getBitmap();
                width = drawable.getBitmap().getWidth();
                height = drawable.getBitmap().getHeight();
            }
        }
        // Runs after super.onDraw, so the bitmap, border and icon are painted over what ImageView
        // draws.
        this.drawContent(canvas);
        if (this.editable) {
            // Centred on the bottom-right corner using integer halves of the icon size, the same
            // box isInsideHandle tests.
            rotateIcon.setBounds((int) frame[4] - iconWidth / 2, (int) frame[5] - iconHeight / 2,
                    (int) frame[4] + iconWidth / 2, (int) frame[5] + iconHeight / 2);
            rotateIcon.draw(canvas);
        }
    }

    private void drawQuad(Quad quad, Canvas canvas) {
        // Joins the corners in frame order and closes back to the first, outlining the image even
        // when it is rotated or skewed.
        Path mPath = new Path();
        mPath.moveTo(quad.x0, quad.y0);
        mPath.lineTo(quad.x1, quad.y1);
        mPath.lineTo(quad.x2, quad.y2);
        mPath.lineTo(quad.x3, quad.y3);
        mPath.close();
        canvas.drawPath(mPath, borderPaint);
    }

    class Quad {
        float x0, y0, x1, y1, x2, y2, x3, y3;
    }

    public void setBorderWidth(int width) {
        // Updates both the field and the paint so the next draw uses the new width.
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
    }

    public void setColor(int color) {
        this.color = color;
        borderPaint.setColor(color);
    }

    public void setDrawBorder(Boolean bw) {
        drawBorder = bw;
    }

    public void setIsAddShadow(boolean bw) {
        addShadow = bw;
    }

    public void setIsEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public void setPiority(int piority) {
        this.priority = piority;
    }

    public void setPreX(float preX) {
        this.preX = preX;
    }

    public void setPreY(float preY) {
        this.preY = preY;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setmHeight(float mHeight) {
        this.height = mHeight;
    }

    /**
     * Replaces the reference only; the corners keep their old values until rotateFrame or
     * resetFrame runs.
     */
    public void setmMatrix(Matrix mMatrix) {
        this.matrix = mMatrix;
    }

    public void setmWidth(float mWidth) {
        this.width = mWidth;
    }

    public float getPreX() {
        return preX;
    }

    public float getPreY() {
        return preY;
    }

    public int getMood() {
        return mood;
    }

    public int getPiority() {
        return priority;
    }

    public Matrix getSavedMatrix() {
        return savedMatrix;
    }

    /**
     * Returns the live array, so a caller's edits move the border and the icon directly.
     */
    public float[] getmFrame() {
        return frame;
    }

    public float getmHeight() {
        // Re-reads the height from the current drawable whenever one is set, replacing any value
        // from setmHeight.
        BitmapDrawable drawable = (BitmapDrawable) this.getDrawable();
        if (drawable != null) {
            height = drawable.getBitmap().getHeight();
        }
        return height;
    }

    /**
     * Live matrix: edits made through this reference show on the next draw.
     */
    public Matrix getmMatrix() {
        return matrix;
    }

    public float getmWidth() {
        BitmapDrawable drawable = (BitmapDrawable) this.getDrawable();
        if (drawable != null) {
            width = drawable.getBitmap().getWidth();
        }
        return width;
    }

    public void resetFrame(float factor) {
        // Rebuilds the corners from the stored bitmap size, so the frame outlines the bitmap as
        // the current matrix maps it.
        rotateFrame(width, height);
    }

    public boolean isInsideHandle(float eventX, float eventY) {
        // An icon-sized, axis-aligned box centred on the bottom-right corner, with strict bounds.
        if (eventX > (frame[4] - iconWidth / 2) && eventX < (frame[4] + iconWidth / 2) &&
                eventY > (frame[5] - iconHeight / 2) && eventY < (frame[5] + iconHeight / 2))
            return true;
        return false;
    }

    private void drawContent(Canvas canvas) {
        // 开启抗锯齿与位图过滤，使图片更清晰
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Copies the current corners for drawQuad.
        Quad quad = new Quad();
        quad.x0 = (frame[0]);
        quad.y0 = (frame[1]);
        quad.x1 = (frame[2]);
        quad.y1 = (frame[3]);
        quad.x2 = (frame[4]);
        quad.y2 = (frame[5]);
        quad.x3 = (frame[6]);
        quad.y3 = (frame[7]);
        Paint paint = new Paint();
        if (addShadow) {
            // A software layer is set because hardware rendering may not draw paint shadow layers
            // on bitmaps; blur 15 with a (3, 3) offset.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            paint.setShadowLayer(15f, 3f, 3f, Color.BLACK);//设置阴影
        } else {
            // A radius of 0 removes the shadow layer, so no shadow is drawn.
            paint.setShadowLayer(0f, 3f, 3f, Color.GRAY);//设置阴影
        }
        // 在这缩放
        canvas.drawBitmap(sourceBitmap, matrix, paint);
        // Drawn after the bitmap, so the outline sits on top.
        if (drawBorder) {
            drawQuad(quad, canvas);
        }
    }
}

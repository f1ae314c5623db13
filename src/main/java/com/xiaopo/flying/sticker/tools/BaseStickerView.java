/*
 * Shows a sticker bitmap through a shared Matrix and lets the user drag it, rotate and scale it by
 * a corner handle, or pinch it with two fingers. Each onDraw maps the bitmap's corners and centre
 * through the matrix into dstPoints, center and a dashed borderPath, and onTouchEvent hit-tests
 * against those last-drawn values, so the view must have drawn once before the handle or body can
 * be touched. Subclasses draw the pixels in drawSticker and share matrix, stickerBitmap,
 * initialScale and the view size, which setViewSize must supply before setBitmap centres a bitmap.
 * The end of each gesture is posted on EventBus and reported to an optional OperationListener.
 */
package com.xiaopo.flying.sticker.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseStickerView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Maps bitmap coordinates to view coordinates; every gesture post-multiplies it, so changes
     * accumulate in screen space.
     */
    protected Matrix matrix = new Matrix();
    protected Bitmap stickerBitmap;

    private Paint borderPaint;
    private RectF srcRect;
    private RectF mappedRect;
    private PointF center = new PointF();
    private float[] srcPoints;
    private float[] dstPoints;
    private double halfDiagonal;

    public String getStickerId() {
        return stickerId;
    }

    private String stickerId;

    private Bitmap rotateIcon;
    private int iconWidth;
    private int iconHeight;

    protected boolean isScaling;

    private long downTime;
    private float lastX;
    private float lastY;
    /**
     * Counts consecutive downs inside the border. A down outside resets it, and a click is
     * reported only from the second such tap on.
     */
    private int touchCount = 0;
    /**
     * In milliseconds; a press that lasts longer than this is not treated as a click.
     */
    private double clickTimeout = 200;//点击间隔

    private float lastRotation;
    private float lastDistance;
    /**
     * The ratio applied by the latest scale step, relative to the previous event rather than to
     * the original size.
     */
    private float scaleFactor;

    private boolean isDragging;
    private boolean isInEdit = true;
    private boolean isMultiTouch = false;
    private boolean isTouchingSticker = false;
    private boolean hasMoved = false;

    private DisplayMetrics displayMetrics;

    protected int viewWidth;
    protected int viewHeight;

    private OperationListener operationListener;
    boolean isReady = true;
    private ScaleGestureDetector scaleDetector;
    protected boolean isShadowed;
    /**
     * Fraction of the bitmap's own size used when a bitmap is first placed; subclasses may change
     * it in init.
     */
    protected float initialScale = 0.4f;
    private Path borderPath;

    private boolean isInRotateArea(MotionEvent event) {
        // dstPoints[6..7] is the mapped bottom-right corner, where the handle is drawn. The
        // squared distance is compared with (icon width + 10dp) × (icon height + 10dp); for a 48
        // px square icon with 10dp = 30 px, a touch up to 78 px away counts.
        float deltaX = dstPoints[6] - event.getX(0);
        float deltaY = dstPoints[7] - event.getY(0);
        return deltaX * deltaX + deltaY * deltaY <= (rotateIcon.getWidth() + ScreenUtils.dpToPx(getContext(), 10.0f)) * (rotateIcon.getHeight() + ScreenUtils.dpToPx(getContext(), 10.0f));
    }

    private void initRotateIcon() {
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_rotating);
        iconWidth = rotateIcon.getWidth();
        iconHeight = rotateIcon.getHeight();
    }


    public interface OperationListener {
        void onStickerClicked(BaseStickerView stickerView);

        void onStickerTouched(BaseStickerView stickerView, boolean hasTouched);
    }

    public BaseStickerView(Context context, String stickerId) {
        super(context);
        this.stickerId = stickerId;
        init();
    }

    public BaseStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    protected void init() {

        scaleDetector = new ScaleGestureDetector(getContext(), this);

        displayMetrics = getResources().getDisplayMetrics();

        mappedRect = new RectF();
        srcRect = new RectF();

        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.grey_9e9e9e));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ScreenUtils.dpToPx(getContext(), 2.0f));

        isReady = true;
        borderPath = new Path();

        int length = ScreenUtils.dpToPx(getContext(), 20.0f);
        // Dashes and gaps are both 20dp long and repeat along the outline.
        DashPathEffect effect = new DashPathEffect(new float[]{length, length, length, length}, 0);
        borderPaint.setPathEffect(effect);

        initRotateIcon();
    }

    protected void computeHalfDiagonal() {
        // For a 300×400 bitmap this gives 250.
        halfDiagonal = Math.hypot(stickerBitmap.getWidth(), stickerBitmap.getHeight()) / 2;
    }


    public Matrix getStickerMatrix() {
        return matrix;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (stickerBitmap != null) {

            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = stickerBitmap.getWidth();
            srcRect.bottom = stickerBitmap.getHeight();
            // Pairs in order: top-left, top-right, bottom-left, bottom-right and centre. The
            // centre uses integer halves, so a 301 px width gives 150.
            srcPoints = new float[]{
                    0f, 0f,
                    stickerBitmap.getWidth(), 0f,
                    0f, stickerBitmap.getHeight(),
                    stickerBitmap.getWidth(), stickerBitmap.getHeight(),
                    stickerBitmap.getWidth() / 2, stickerBitmap.getHeight() / 2
            };
            // The clone only gives mapPoints a destination of the same length; its values are
            // overwritten.
            dstPoints = srcPoints.clone();

            matrix.mapRect(mappedRect, srcRect);
            matrix.mapPoints(dstPoints, srcPoints);
            // The touch code reads center and dstPoints, so it always sees the matrix as of the
            // last draw, not the current one.
            center.x = dstPoints[8];
            center.y = dstPoints[9];

            canvas.save();

            drawSticker(canvas);

            if (isInEdit) {
                // Corners are joined TL, TR, BR, BL so the outline is the rotated rectangle rather
                // than a crossed shape. The path is rebuilt only in edit mode, so outside edit
                // mode isInsideBorder keeps using the last edit-mode outline.
                borderPath.reset();
                borderPath.moveTo(dstPoints[0], dstPoints[1]);
                borderPath.lineTo(dstPoints[2], dstPoints[3]);
                borderPath.lineTo(dstPoints[6], dstPoints[7]);
                borderPath.lineTo(dstPoints[4], dstPoints[5]);
                borderPath.close();
                canvas.drawPath(borderPath, borderPaint);

                // Centres the rotate icon on the bottom-right corner.
                canvas.drawBitmap(rotateIcon, dstPoints[6] - iconWidth / 2, dstPoints[7] - iconHeight / 2, null);
            }

            canvas.restore();
        }

    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scaleFactor = detector.getScaleFactor();
        // The detector's factor is relative to its previous callback, so posting it each time
        // compounds to the total pinch.
        matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
        invalidate();

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stickerBitmap == null) {
            return false;
        }

        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                this.lastX = event.getX();
                this.lastY = event.getY();
                // The handle is tested before the body, so a touch on the handle rotates even
                // where it overlaps the sticker. The handle only exists in edit mode.
                if (isInEdit && isInRotateArea(event)) {
                    isTouchingSticker = true;
                    isScaling = true;
                    lastRotation = getRotationAngle(event);
                    lastDistance = getCenterDistance(event);
                } else if (isInsideBorder(event)) {
                    isTouchingSticker = true;
                    isDragging = true;
                    hasMoved = false;
                    touchCount++;
                } else {
                    // A down outside the sticker leaves edit mode. The method then returns false,
                    // so Android sends this view no further events of that gesture.
                    setInEdit(false);
                    isTouchingSticker = false;
                    touchCount = 0;
                }

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger hands control to the scale detector and cancels any one-finger
                // rotate or drag.
                isMultiTouch = true;
                isDragging = false;
                isScaling = false;
                break;

            case MotionEvent.ACTION_MOVE:

                float x = event.getX(0);
                float y = event.getY(0);

                // lastX and lastY are updated after every move, so this compares the step since
                // the previous event with half the touch slop.
                if (isMovedBeyondSlop(lastX, lastY, event.getX(), event.getY())) {
                    hasMoved = true;
                }

                if (isMultiTouch) {
                    // Multi-touch moves return here, which skips both the lastX update and the
                    // onStickerTouched callback below.
                    return scaleDetector.onTouchEvent(event);
                }

                if(isScaling){
                    // Rotates by the change in the finger's angle around the centre, then scales
                    // by the ratio of its distances from the centre; moving from 100 px to 120 px
                    // away scales by 1.2.
                    matrix.postRotate(getRotationAngle(event) - lastRotation, this.center.x, this.center.y);
                    lastRotation = getRotationAngle(event);
                    scaleFactor = getCenterDistance(event) / lastDistance;
                    lastDistance = getCenterDistance(event);
                    matrix.postScale(scaleFactor, scaleFactor, this.center.x, this.center.y);
                    invalidate();
                }else if (isDragging) {
                    float deltaX = x - lastX;
                    float deltaY = y - lastY;
                    matrix.postTranslate(deltaX, deltaY);
                    invalidate();
                }


                lastX = x;
                lastY = y;

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A click needs all of these: a single finger, edit mode, no move beyond slop, not
                // the handle, a press within clickTimeout, a listener, and touchCount above 1.
                if (!isMultiTouch && isInEdit && !hasMoved && !isScaling) {
                    if (System.currentTimeMillis() - downTime <= clickTimeout && operationListener != null && touchCount > 1) {
                        operationListener.onStickerClicked(this);
                    }
                }
                isScaling = false;
                isDragging = false;
                isMultiTouch = false;

                // The view itself is posted on every up or cancel, whatever the gesture did.
                EventBus.getDefault().post(this);
                break;
        }
        // onStickerTouched fires for every event that reaches this point, passing whether this
        // gesture started on the sticker.
        if(operationListener != null){
            operationListener.onStickerTouched(this,isTouchingSticker);
        }
        return isTouchingSticker;
    }

    protected abstract void drawSticker(Canvas canvas);


    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        matrix.reset();
        stickerBitmap = bitmap;
        computeHalfDiagonal();
        // Example: a 400×200 bitmap at 0.4 becomes 160×80, and in a 1080×1920 view it is
        // translated to (460, 920). The arithmetic is integer, so odd sizes are truncated.
        int thumbStickerWidth = (int) (stickerBitmap.getWidth() * initialScale);
        int thumbStickerHeight = (int) (stickerBitmap.getHeight() * initialScale);
        matrix.setScale(initialScale, initialScale);
        matrix.postTranslate(viewWidth / 2 - thumbStickerWidth / 2, viewHeight / 2 - thumbStickerHeight / 2);
        invalidate();
    }

    /**
     * Does nothing in the base class.
     */
    public void setText(String text) {

    }

    public void setFont(Typeface typeface, String fontName) {
    }


    @Override
    public void setImageResource(int resId) {
        // If the resource fails to decode, setBitmap returns early and the matrix stays reset.
        matrix.reset();
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setViewSize(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    private boolean isInsideBorder(MotionEvent event) {
        RectF rectF = new RectF();
        borderPath.computeBounds(rectF, true);
        Region region = new Region();
        // Region.setPath needs a clip region, and the path's own bounds serve as one. Touch
        // coordinates are truncated to int, and an empty path contains no point.
        region.setPath(borderPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        return region.contains((int) event.getX(), (int) event.getY());
    }

    private float distance(float x, float y, float x2, float y2) {
        double distSquare = Math.pow(x - x2, 2) + Math.pow(y - y2, 2);
        return (float) Math.sqrt(distSquare);
    }

    /**
     * Returns the angle in degrees of the line from the second point to the first,
     * measured from the vertical axis.
     */
    public float angleBetween(Point sCenter, Point p1) {
        // This is the vector from p1 to sCenter. getRotationAngle passes the touch as sCenter and
        // the sticker centre as p1.
        float center2x = sCenter.x - p1.x;
        float center2y = sCenter.y - p1.y;
        // asin alone only gives -90..90, so the branches below extend the range using the sign of
        // the y component.
        float degree = (float) (Math.asin(center2x / Math.sqrt(center2x * center2x + center2y * center2y)) * 180 / Math.PI);

        // Coincident points give 0/0, which is NaN, and that case is reported as 0.
        if (Float.isNaN(degree)) {
            return 0;
        } else {
            // With y pointing down, the vector (0, -10) gives 0, (10, 0) gives 90, (10, 10) gives
            // 135, (-10, 10) gives -135 and (0, 10) gives -180, so angles run clockwise from
            // straight up within -180..180. Crossing straight down jumps by about 360, which
            // postRotate renders as the same orientation.
            if ((center2x >= 0 && center2y <= 0) || (center2x <= 0 && center2y <= 0)) {
                return (degree);
            } else if (center2x <= 0 && center2y >= 0) {
                return (-180 - degree);
            } else if (center2x >= 0 && center2y >= 0) {
                return (180 - degree);
            }
        }

        return 0;

    }

    private boolean isMovedBeyondSlop(float startX, float startY, float currentX, float currentY) {
        // Integer division: a scaled slop of 16 px gives a threshold of 8 px.
        return distance(startX, startY, currentX, currentY) > ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2;
    }

    private float getRotationAngle(MotionEvent event) {
        // Uses dstPoints[8..9], the centre from the last draw, with coordinates truncated to int.
        return angleBetween(new Point((int) event.getX(), (int) event.getY()), new Point((int) dstPoints[8], (int) dstPoints[9]));
    }


    private float getCenterDistance(MotionEvent event) {
        // Distance from the first pointer to the centre as of the last draw.
        return (float) Math.hypot(event.getX(0) - center.x, event.getY(0) - center.y);
    }

    public void toggleShadow() {
        // Only flips the flag; subclasses redraw as they need to.
        isShadowed = !isShadowed;
    }


    public void setStickerMatrix(Matrix matrix) {
        // Copies the values, so later changes to the argument do not move the sticker.
        this.matrix.set(matrix);
        invalidate();
    }

    /**
     * A no-op in the base class, as is setFontAlpha; subclasses override both.
     */
    public void setFontColor(int color) {

    }

    public void setFontAlpha(int alpha) {

    }


}

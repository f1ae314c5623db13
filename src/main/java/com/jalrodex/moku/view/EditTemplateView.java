/*
 * Draws a set of polygon slots and fills each with a bitmap that is clipped to the polygon and
 * placed by that slot's matrix, outlined in white. dispatchTouchEvent drags the hit bitmap with
 * one finger and pinch-zooms it with two. On release it either shifts the bitmap back so it covers
 * the slot's bounding box or refits it from scratch. A short tap opens a popup whose buttons ask
 * the listener for a new image or turn the image a quarter turn. setPieceBitmap fills the shared
 * fit fields (templateWidth/Height, centerX/Y, originX/Y, scale) from one slot's points, and the
 * release and rotate code read them back. Only the constructor that takes a bitmap and point lists
 * runs init, which builds pieces and paint.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalrodex.moku.R;

import java.util.ArrayList;
import java.util.List;

public class EditTemplateView extends View implements View.OnClickListener {
    /**
     * none
     */
    public static final int MODE_NONE = 0;
    /**
     * trans
     */
    public static final int MODE_DRAG = 1;
    /**
     * zoom
     */
    public static final int MODE_ZOOM = 2;

    /**
     * One inner list per slot, holding its polygon vertices in view coordinates; index i here
     * pairs with pieces.get(i).
     */
    private List<List<Points>> pointLists;

    private Bitmap bitmap;
    /**
     * Cover scale: the larger of the width and height ratios, so the scaled bitmap fills the
     * slot's bounding box in both directions. After a pinch it is multiplied by pinchScale, so the
     * release checks use the size actually shown.
     */
    private float scale;
    /**
     * Quarter turns 0..3 applied by the rotate button; setPieceBitmap sets it back to 0.
     */
    private int rotation = 0;
    private List<StickerShape> pieces = new ArrayList<>();
    private Paint paint;
    private float touchStartX;
    private float touchStartY;
    private long downTime;
    /**
     * Ratio of the current finger spacing to the spacing when the second finger went down; 1 means
     * no zoom is pending.
     */
    private float pinchScale = 1f;
    /**
     * Matrix of the piece when the gesture began; each MOVE applies the total offset or zoom to a
     * copy of it rather than adding a step to the live matrix.
     */
    private Matrix startMatrix = new Matrix();
    private Matrix tempMatrix = new Matrix();
    /**
     * Last piece with a bitmap that was hit on ACTION_DOWN; ACTION_UP measures and corrects this
     * piece.
     */
    private int selectedIndex;
    /**
     * Set by setPieceBitmap from the slot's bounding box: its centre and its top-left corner.
     */
    private float centerX, centerY, originX, originY;
    private float templateWidth, templateHeight;
    private int padding;

    /**
     * Set once a second finger goes down or up during the gesture; on release it picks the refit
     * branch over the edge-snapping branch.
     */
    boolean moved = false;
    /**
     * Whether the down landed inside piece 0; it is passed to requestDisallowInterceptTouchEvent
     * so a scrolling parent cannot take over a gesture on that piece.
     */
    boolean intercept = false;
    private int popupOffsetX;
    private Context context;

    public interface OnSelectImageListener {
        void onSelectPic();
    }

    private OnSelectImageListener selectImageListener;
    private PopupWindow popupWindow;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Values 1 and 2 make onMeasure use measuredWidth and measuredHeight as given.
     */
    private int sizeMode;

    public EditTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTemplateView(Context context, Bitmap bitmap, List<List<Points>> pointLists,
                            int popupOffsetX, int padding, int width, int height, int sizeMode) {
        super(context);
        this.context = context;
        this.pointLists = pointLists;
        this.bitmap = bitmap;
        this.popupOffsetX = popupOffsetX;
        this.padding = padding;
        this.measuredWidth = width;
        this.measuredHeight = height;
        this.sizeMode = sizeMode;

        init();
    }

    /**
     * Creates one StickerShape per polygon and gives only slot 0 the initial bitmap, with isInit
     * true so its matrix gets the cover fit. The other slots have no bitmap and are only outlined.
     * setPieceBitmap(0, ...) needs at least one polygon.
     */
    private void resetPieces() {
        pieces.clear();
        for (int i = 0; i < pointLists.size(); i++) {
            StickerShape piece = new StickerShape();
            pieces.add(piece);
        }

        setPieceBitmap(0, bitmap, true);
    }

    private void initPaint() {
        // Software layer so that canvas.clipPath with an arbitrary path works even where
        // hardware-accelerated canvases do not support it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Width 0 draws a one-pixel hairline whatever the canvas transform.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    private void init() {
        resetPieces();
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For each slot, the first vertex starts the path, middle vertices add lines, and the last
        // vertex adds a line, closes the path and strokes the outline. A polygon with a single
        // vertex therefore gets no outline.
        for (int i = 0; i < pieces.size(); i++) {

            for (int j = 0; j < pointLists.get(i).size(); j++) {
                Points point = pointLists.get(i).get(j);
                if (j == 0) {
                    pieces.get(i).getPath().moveTo(point.posX, point.posY);
                } else if (j == pointLists.get(i).size() - 1) {
                    pieces.get(i).getPath().lineTo(point.posX, point.posY);
                    pieces.get(i).getPath().close();
                    canvas.drawPath(pieces.get(i).getPath(), paint);
                } else {
                    pieces.get(i).getPath().lineTo(point.posX, point.posY);
                }
            }

            Bitmap bitmap = pieces.get(i).getBitmap();
            if (bitmap != null) {
                // save/restore keeps each piece's clip from limiting the pieces drawn after it.
                canvas.save();
                canvas.clipPath(pieces.get(i).getPath());
                canvas.drawBitmap(bitmap, pieces.get(i).getMatrix(), paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Only piece 0 decides whether the parent may intercept.
                intercept = pieces.get(0).hitTest(event);
                getParent().requestDisallowInterceptTouchEvent(intercept);
                moved = false;
                touchStartX = event.getX();
                touchStartY = event.getY();
                downTime = System.currentTimeMillis();
                // The loop does not stop at the first hit, so when hit pieces overlap the highest
                // index becomes selectedIndex, and startMatrix holds that piece's matrix. Every
                // hit piece with a bitmap is put in drag mode.
                for (int i = 0; i < pieces.size(); i++) {
                    if (pieces.get(i).hitTest(event) && pieces.get(i).getBitmap() != null) {
                        selectedIndex = i;
                        Matrix currentMatrix = pieces.get(i).getMatrix();
                        pieces.get(i).setType(MODE_DRAG);
                        startMatrix.set(currentMatrix);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(intercept);
                intercept = false;

                long currentTime = System.currentTimeMillis();

                Region clip2 = new Region();
                RectF rectF = new RectF();
                // rectF becomes the slot's bounding box, the area the bitmap must cover.
                pieces.get(selectedIndex).getPath().computeBounds(rectF, true);
                clip2.setPath(pieces.get(selectedIndex).getPath(), new Region((int) rectF.left, (int) rectF.top,
                        (int) rectF.right, (int) rectF.bottom));
                Matrix matrix1 = pieces.get(selectedIndex).getMatrix();
                float[] values = new float[9];
                matrix1.getValues(values);

                // Matrix values 2 and 5 are the x and y translation, where the bitmap's own (0,0)
                // corner now lies. After a turn that corner is no longer top-left: at 90° the
                // image spans x - height to x across and y to y + width down.
                int x = (int) values[2];
                int y = (int) values[5];
                Bitmap bitmap = pieces.get(selectedIndex).getBitmap();
                // Folds the finished pinch into scale so that width and height below match the
                // displayed size.
                if (moved) {
                    scale = scale * pinchScale;
                    pinchScale = 1f;
                }
                float width = bitmap.getWidth() * scale;
                float height = bitmap.getHeight() * scale;
                float dx, dy;

                if (!moved) {
                    // A tap means at most 150 ms and under 30 px of travel on each axis. The
                    // popup's y is based on this view's y position in the window.
                    if (currentTime - downTime <= 150 && Math.abs(event.getX() - touchStartX) < 30
                            && Math.abs(event.getY() - touchStartY) < 30) {
                        int[] p = new int[2];
                        getLocationInWindow(p);
                        showPopup(p[1]);
                    }
                    // Snap after a tap or a one-finger drag: each bitmap edge that sits inside the
                    // box adds a shift that closes the gap. Example: box left 100, x 120 gives dx
                    // = -20. The right and bottom checks come later and overwrite dx and dy, so if
                    // the bitmap is narrower than the box the right edge wins. flag turns false
                    // when any shift is needed.
                    if (rotation == 0) {
                        boolean flag = true;
                        if (x > rectF.left) {
                            dx = rectF.left - x;
                            flag = false;
                        } else {
                            dx = 0f;
                        }
                        if (y > rectF.top) {
                            dy = rectF.top - y;
                            flag = false;
                        } else {
                            dy = 0f;
                        }

                        if (x + width < rectF.right) {
                            dx = rectF.right - (x + width);
                            flag = false;
                        }
                        if (y + height < rectF.bottom) {
                            dy = rectF.bottom - (y + height);
                            flag = false;
                        }
                        if (!flag) {
                            tempMatrix.set(matrix1);
                            tempMatrix.postTranslate(dx, dy);
                            pieces.get(selectedIndex).getMatrix().set(tempMatrix);
                            invalidate();
                        }
                    } else if (rotation == 1) {
                        boolean flag = true;
                        if (x - height > rectF.left) {
                            dx = rectF.left - (x - height);
                            flag = false;
                        } else {
                            dx = 0f;
                        }
                        if (y > rectF.top) {
                            dy = rectF.top - y;
                            flag = false;
                        } else {
                            dy = 0f;
                        }
                        if (x < rectF.right) {
                            dx = rectF.right - x;
                            flag = false;
                        }
                        if (y + width < rectF.bottom) {
                            dy = rectF.bottom - (y + width);
                            flag = false;
                        }

                        if (!flag) {
                            tempMatrix.set(matrix1);
                            tempMatrix.postTranslate(dx, dy);
                            pieces.get(selectedIndex).getMatrix().set(tempMatrix);
                            invalidate();
                        }
                    } else if (rotation == 2) {
                        boolean flag = true;
                        if (x - width > rectF.left) {
                            dx = rectF.left - (x - width);
                            flag = false;
                        } else {
                            dx = 0f;
                        }
                        if (y - height > rectF.top) {
                            dy = rectF.top - (y - height);
                            flag = false;
                        } else {
                            dy = 0f;
                        }
                        if (x < rectF.right) {
                            dx = rectF.right - x;
                            flag = false;
                        }
                        if (y < rectF.bottom) {
                            dy = rectF.bottom - y;
                            flag = false;
                        }
                        if (!flag) {
                            tempMatrix.set(matrix1);
                            tempMatrix.postTranslate(dx, dy);
                            pieces.get(selectedIndex).getMatrix().set(tempMatrix);
                            invalidate();
                        }
                    } else if (rotation == 3) {
                        boolean flag = true;
                        if (x > rectF.left) {
                            dx = rectF.left - x;
                            flag = false;
                        } else {
                            dx = 0f;
                        }
                        if (y - width > rectF.top) {
                            dy = rectF.top - (y - width);
                            flag = false;
                        } else {
                            dy = 0f;
                        }
                        if (x + height < rectF.right) {
                            dx = rectF.right - (x + height);
                            flag = false;
                        }
                        if (y < rectF.bottom) {
                            dy = rectF.bottom - y;
                            flag = false;
                        }

                        if (!flag) {
                            tempMatrix.set(matrix1);
                            tempMatrix.postTranslate(dx, dy);
                            pieces.get(selectedIndex).getMatrix().set(tempMatrix);
                            invalidate();
                        }
                    }
                } else {
                    if (rotation == 0) {
                        if (x > rectF.left || y > rectF.top ||
                                x + width < rectF.right || y + height < rectF.bottom) {
                            // At rotation 0 the refit reuses setPieceBitmap, which also resets
                            // pinchScale and recomputes scale.
                            setPieceBitmap(0, bitmap, true);
                            invalidate();
                        }
                    }

                    if (rotation == 1) {
                        if (x - height > rectF.left || y > rectF.top ||
                                x < rectF.right || y + width < rectF.bottom) {
                            pinchScale = 1f;
                            float scaleW = templateWidth / bitmap.getHeight();
                            float scaleH = templateHeight / bitmap.getWidth();
                            scale = scaleW > scaleH ? scaleW : scaleH;
                            pieces.get(0).getMatrix().setScale(scale, scale);
                            float translateY = templateWidth - (centerY - originY + bitmap.getWidth() * scale / 2);
                            pieces.get(0).getMatrix().postTranslate(originX, originY - translateY);
                            pieces.get(0).getMatrix().postRotate(90, bitmap.getWidth() * scale / 2 + originX, centerY);
                            invalidate();
                        }
                    }

                    if (rotation == 2) {
                        if (x - width > rectF.left || y - height > rectF.top ||
                                x < rectF.right || y < rectF.bottom) {
                            pinchScale = 1f;
                            float scaleW = templateWidth / bitmap.getWidth();
                            float scaleH = templateHeight / bitmap.getHeight();
                            scale = scaleW > scaleH ? scaleW : scaleH;
                            pieces.get(0).getMatrix().setScale(scale, scale);
                            pieces.get(0).getMatrix().postTranslate(originX, originY);
                            pieces.get(0).getMatrix().postRotate(180, centerX, centerY);
                            invalidate();
                        }
                    }

                    if (rotation == 3) {
                        if (x > rectF.left || y - width > rectF.top ||
                                x + height < rectF.right || y < rectF.bottom) {
                            pinchScale = 1f;
                            float scaleW = templateWidth / bitmap.getHeight();
                            float scaleH = templateHeight / bitmap.getWidth();
                            scale = scaleW > scaleH ? scaleW : scaleH;
                            pieces.get(0).getMatrix().setScale(scale, scale);
                            pieces.get(0).getMatrix().postTranslate(originX, centerY - bitmap.getWidth() * scale / 2);
                            pieces.get(0).getMatrix().postRotate(270, bitmap.getWidth() * scale / 2 + originX, centerY);
                            invalidate();
                        }
                    }
                }

                // Clearing every mode means MOVE events arriving before the next down change
                // nothing.
                for (int i = 0; i < pieces.size(); i++) {
                    pieces.get(i).setType(MODE_NONE);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends drag and zoom for all pieces; the finger left down does
                // not resume dragging.
                getParent().requestDisallowInterceptTouchEvent(intercept);
                moved = true;
                for (int i = 0; i < pieces.size(); i++) {
                    pieces.get(i).setType(MODE_NONE);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                getParent().requestDisallowInterceptTouchEvent(intercept);
                moved = true;
                for (int i = 0; i < pieces.size(); i++) {
                    // Each hit piece enters zoom mode and stores the starting finger distance in
                    // its offsetX and the finger midpoint as its centre. startMatrix is reset to
                    // its matrix, so the zoom is measured from this moment.
                    if (pieces.get(i).hitTest(event)) {
                        pieces.get(i).setType(MODE_ZOOM);
                        pieces.get(i).setOffsetX(spacing(event));
                        PointF center = midPoint(event);
                        pieces.get(i).setCenter(center);

                        startMatrix.set(pieces.get(i).getMatrix());
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:

                getParent().requestDisallowInterceptTouchEvent(intercept);

                for (int i = 0; i < pieces.size(); i++) {
                    if (pieces.get(i).getType() == MODE_ZOOM) {
                        tempMatrix.set(startMatrix);
                        // Example: fingers 200 px apart at the start and 300 px now gives
                        // pinchScale 1.5, applied about the starting midpoint.
                        pinchScale = spacing(event) / pieces.get(i).getOffsetX();
                        tempMatrix.postScale(pinchScale, pinchScale,
                                pieces.get(i).getCenter().x, pieces.get(i).getCenter().y);
                        pieces.get(i).getMatrix().set(tempMatrix);
                        invalidate();
                    } else if (pieces.get(i).getType() == MODE_DRAG) {
                        tempMatrix.set(startMatrix);
                        // Total offset from the down position. Example: down at (100,100) and now
                        // at (130,90) translates startMatrix by (30,-10).
                        dx = event.getX() - touchStartX;
                        dy = event.getY() - touchStartY;
                        tempMatrix.postTranslate(dx, dy);
                        pieces.get(i).getMatrix().set(tempMatrix);
                        invalidate();
                    }
                }
                break;
        }

        // Decides from this event's position alone whether the view consumes it.
        boolean flag = false;
        for (int i = 0; i < pieces.size(); i++) {
            if (pieces.get(i).hitTest(event)) {
                flag = true;
            }
        }

        return flag;
    }

    public void setSelectImageListener(OnSelectImageListener selectImageListener) {
        this.selectImageListener = selectImageListener;
    }

    /**
     * Sets bitmap as the current image and finds the bounding box of slot index's vertices, which
     * fills the shared fit fields. Example: a box of 200×150 and a 100×200 bitmap give scaleW 2
     * and scaleH 0.75, so scale is 2 and the bitmap is shown at 200×400, covering the box. With
     * isInit false the matrix is left as it is; only the fields change.
     */
    public void setPieceBitmap(int index, Bitmap bitmap, boolean isInit) {
        rotation = 0;
        pinchScale = 1f;
        this.bitmap = bitmap;
        pieces.get(index).setBitmap(bitmap);

        float minX = 0;
        float minY = 0;
        float maxX = 0;
        float maxY = 0;
        for (int i = 0; i < pointLists.get(index).size(); i++) {
            Points points = pointLists.get(index).get(i);
            // The first vertex sets the minimums; later vertices lower them.
            if (i == 0) {
                minX = points.posX;
                minY = points.posY;
            }
            if (minX > points.posX) {
                minX = points.posX;
            }

            if (maxX < points.posX) {
                maxX = points.posX;
            }

            if (minY > points.posY) {
                minY = points.posY;
            }

            if (maxY < points.posY) {
                maxY = points.posY;
            }
        }
        templateWidth = (maxX - minX) * 1f;
        templateHeight = (maxY - minY) * 1f;
        centerX = (maxX + minX) / 2;
        centerY = (maxY + minY) / 2;
        originX = minX;
        originY = minY;

        float scaleW = templateWidth / bitmap.getWidth();
        float scaleH = templateHeight / bitmap.getHeight();
        scale = scaleW > scaleH ? scaleW : scaleH;
        if (isInit) {
            pieces.get(index).getMatrix().setScale(scale, scale);
            pieces.get(index).getMatrix().postTranslate(minX, minY );
        }
    }

    /**
     * Reads pointers 0 and 1, so the event must carry at least two pointers.
     */
    public PointF midPoint(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    /**
     * Straight-line distance between pointers 0 and 1; it also needs two pointers.
     */
    public float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void showPopup(int y) {
        int popWidth;
        // The layout is inflated and a new PopupWindow is made on every tap. This view handles
        // clicks on both buttons.
        View customView = View.inflate(context, R.layout.layout_popup_window, null);
        ImageView ivSelect = customView.findViewById(R.id.iv_select_pic);
        ImageView ivRotate = customView.findViewById(R.id.iv_rotate_pic);
        ivSelect.setOnClickListener(this);
        ivRotate.setOnClickListener(this);
        popupWindow = new PopupWindow(context);

        // 设置PopupWindow的View
        popupWindow.setContentView(customView);
        // 设置PopupWindow弹出窗体的宽
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体的高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Measuring with unspecified specs gives the content width before the popup is shown, so
        // it can be centred.
        popupWindow.getContentView().measure(0, 0);
        popWidth = popupWindow.getContentView().getMeasuredWidth();

        // Centred across the slot's centreX, moved by popupOffsetX, and placed down at the slot's
        // centreY plus the view's window y. popWidth / 2 is integer division.
        popupWindow.showAtLocation((View) this.getParent(), Gravity.NO_GRAVITY,
                (int) (centerX - popWidth / 2 + popupOffsetX), (int) (centerY + y));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_pic:
                // Nothing happens unless a listener is set and a popup exists; the popup closes
                // after the callback.
                if (selectImageListener != null && popupWindow != null) {
                    selectImageListener.onSelectPic();
                    popupWindow.dismiss();
                }
                break;
            case R.id.iv_rotate_pic:
                // Turns cycle 0→1→2→3→0. The rotate button leaves the popup open.
                pinchScale = 1f;
                if (rotation < 3) {
                    rotation = rotation + 1;
                } else {
                    rotation = 0;
                }

                // Odd turns swap the bitmap's sides when computing the cover scale. Example: a
                // 200×100 box and a 400×100 bitmap give scaleW = 200/100 = 2 and scaleH = 100/400
                // = 0.25, so scale is 2. The turned image is then 200 wide and 800 tall. The
                // translate places the image so that turning it about the pivot lands it over the
                // box.
                if (rotation == 1 || rotation == 3) {
                    float scaleW = templateWidth / bitmap.getHeight();
                    float scaleH = templateHeight / bitmap.getWidth();
                    scale = scaleW > scaleH ? scaleW : scaleH;
                    float translateY = templateWidth - (centerY - originY + bitmap.getWidth() * scale / 2);
                    pieces.get(0).getMatrix().setScale(scale, scale);
                    if (rotation == 1) {
                        pieces.get(0).getMatrix().postTranslate(originX, originY - translateY);
                    } else {
                        pieces.get(0).getMatrix().postTranslate(originX, centerY - bitmap.getWidth() * scale / 2);
                    }
                    pieces.get(0).getMatrix().postRotate(90 * rotation, bitmap.getWidth() * scale / 2 + originX, centerY);
                } else if (rotation == 0 || rotation == 2) {
                    float scaleW = templateWidth / bitmap.getWidth();
                    float scaleH = templateHeight / bitmap.getHeight();
                    scale = scaleW > scaleH ? scaleW : scaleH;
                    pieces.get(0).getMatrix().setScale(scale, scale);
                    pieces.get(0).getMatrix().postTranslate(originX, originY);
                    pieces.get(0).getMatrix().postRotate(90 * rotation, centerX, centerY);
                }
                invalidate();
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any other sizeMode keeps the default measurement from super.
        if (sizeMode == 1 || sizeMode == 2) {
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }
}

/*
 * Displays a collage of bitmaps, each clipped to a closed polygon built from template points on a
 * 1080×1440-unit grid scaled by density, and lets the user pan, pinch-zoom, swap and rotate the
 * pictures. Construction deep-copies the points into a working set and an untouched original set,
 * pulls border points inward by the stroke width, and fitPicture computes each polygon's bounding
 * box and a cover scale into the matrix of a StickerShape per region. dispatchTouchEvent moves
 * items through idle, drag and zoom states from a shared start matrix. On release, handleTouchUp
 * either snaps the picture back over its region or swaps bitmaps with the region under the finger.
 * A quick tap opens a popup whose buttons notify SwitchImageListener or rotate the picture in
 * quarter turns, which are counted in the item's flags.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.jalrodex.moku.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于拼图展示和编辑。
 */

public class PathView extends View implements View.OnClickListener{
    /**
     * Per-item gesture states stored through StickerShape.setType: no gesture, one-finger drag, or
     * two-finger pinch zoom.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAG = 1;
    public static final int STATE_ZOOM = 2;

    private Paint paint;
    /**
     * Index i here pairs with workingPoints i and pictureItems i. The constructor keeps the
     * caller's list by reference, and swaps and replaceBitmap reorder it in place.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private Context context;
    private int colorRes;
    private int strokeWidth;
    /**
     * Points after the border inset from setTemplateWidth; these are the ones drawn and fitted,
     * and they are rebuilt from originalPoints whenever the width changes.
     */
    private ArrayList<ArrayList<Points>> workingPoints = new ArrayList<>();
    /**
     * Template exactly as supplied, kept so that a new stroke width can be applied to a fresh copy
     * rather than to already inset points.
     */
    private ArrayList<ArrayList<Points>> originalPoints = new ArrayList<>();
    private List<StickerShape> pictureItems = new ArrayList<>();
    /**
     * Pixels per template unit; every point is multiplied by it before fitting or drawing.
     */
    private float density;
    /**
     * Matrix of the touched picture captured when the gesture starts; each MOVE rebuilds the item
     * matrix from it, so per-event deltas never accumulate.
     */
    private Matrix startMatrix = new Matrix();
    private Matrix tempMatrix = new Matrix();
    private float downX;
    private float downY;
    private long downTime;
    /**
     * Set when a second finger lands and left set after it lifts; handleTouchUp uses it to choose
     * the shifting snap (single finger) or the refit (after a pinch).
     */
    boolean isMultiTouch = false;
    boolean withinBounds = true;
    private SwitchImageListener switchListener;
    /**
     * Margins that centre the 1080×1440-unit layout on the screen; showPopupWindow adds them to
     * region centres, which are measured in this view's coordinates.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Last region whose hit test succeeded on ACTION_DOWN; popup actions, snapping and swapping
     * all act on it. A down that hits nothing leaves the previous value (0 at first).
     */
    private int selectedIndex;


    public PathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Points are copied twice so the inset applied to the working set alters neither the caller's
     * lists nor the original copy. density must be set before initLayout, because the offsets and
     * fitPicture both read it.
     */
    public PathView(Context context, ArrayList<Bitmap> bitmaps, int colorRes, int strokeWidth, ArrayList<ArrayList<Points>> points, float density) {
        super(context);
        this.context = context;
        this.bitmaps = bitmaps;
        this.colorRes = colorRes;
        this.strokeWidth = strokeWidth;
        this.copyToWorking(points);
        this.density = density;
        this.copyToOriginal(points);
        initLayout();
    }

    /**
     * Deep copy: fresh Points objects, so setTemplateWidth can mutate coordinates without touching
     * the source lists.
     */
    private void copyToWorking(ArrayList<ArrayList<Points>> points) {
        this.workingPoints.clear();
        for (int i = 0; i < points.size(); i++) {
            ArrayList<Points> pointsList = new ArrayList<>();
            for (int j = 0; j < points.get(i).size(); j++) {
                Points point = new Points();
                point.posX = points.get(i).get(j).posX;
                point.posY = points.get(i).get(j).posY;
                pointsList.add(point);
            }
            this.workingPoints.add(pointsList);
        }
    }

    /**
     * Same deep copy as copyToWorking, but into originalPoints, which nothing mutates afterwards.
     */
    private void copyToOriginal(ArrayList<ArrayList<Points>> points) {
        this.originalPoints.clear();
        for (int i = 0; i < points.size(); i++) {
            ArrayList<Points> pointsList = new ArrayList<>();
            for (int j = 0; j < points.get(i).size(); j++) {
                Points point = new Points();
                point.posX = points.get(i).get(j).posX;
                point.posY = points.get(i).get(j).posY;
                pointsList.add(point);
            }
            this.originalPoints.add(pointsList);
        }
    }

    //初始化画笔
    private void initPaint() {
        // Renders this view through a software layer, so clipPath and the stroked outlines are
        // drawn by the software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        //防抖动
        paint.setDither(true);
        //设置画笔的宽度
        paint.setStrokeWidth(strokeWidth);
        //设置画笔风格
        paint.setStyle(Paint.Style.STROKE);
        // colorRes is a color resource id, resolved to an ARGB value through the context.
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Order matters: the items must exist before refreshPictures fits bitmaps into them. Example:
     * density 1 on a 1080×1920 screen gives offsetX 0 and offsetY (1920 − 1440) / 2 = 240.
     */
    private void initLayout() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        this.offsetX = (screenWidth - ((int) (1080 * this.density))) / 2;
        this.offsetY = (screenHeight - ((int) (1440 * this.density))) / 2;
        rebuildPictureItems();
        refreshPictures();
        initPaint();
    }

    /**
     * Creates one fresh StickerShape per polygon, which discards every earlier matrix, rotation
     * flag and scale.
     */
    private void rebuildPictureItems() {
        this.pictureItems.clear();
        for (int i = 0; i < this.workingPoints.size(); i++) {
            StickerShape item = new StickerShape();
            this.pictureItems.add(item);
        }
    }

    /**
     * Loops over the bitmaps, so every bitmap index must have a matching polygon in workingPoints
     * and pictureItems.
     */
    private void refreshPictures() {
        setTemplateWidth(strokeWidth);
        for (int index = 0; index < this.bitmaps.size(); index++) {
            fitPicture(index, this.bitmaps.get(index), true);
        }
    }

    /**
     * Moves points that lie on the outer 1080×1440 frame inward by width: corners move on both
     * axes, edge points only across the edge, interior points stay put. With width 10:
     * (0,0)→(10,10), (540,0)→(540,10), (1080,720)→(1070,720). A moved point matches no later test,
     * and a second pass finds no border points, so a new width only takes effect on a fresh copy;
     * every caller recopies first.
     */
    private void setTemplateWidth(int width) {
        for (int i = 0; i < bitmaps.size(); i++) {
            for (int j = 0; j < this.workingPoints.get(i).size(); j++) {
                Points point = this.workingPoints.get(i).get(j);
                if (point.posX == 0 && point.posY == 0) {
                    point.posX = point.posX + width;
                    point.posY = point.posY + width;
                }
                if (point.posX != 0 && point.posY == 0 && point.posX != 1080) {
                    point.posY = point.posY + width;
                }
                if (point.posX == 1080 && point.posY == 0) {
                    point.posX = point.posX - width;
                    point.posY = point.posY + width;
                }
                if (point.posX == 0 && point.posY != 0 && point.posY != 1440) {
                    point.posX = point.posX + width;
                }
                if (point.posX == 0 && point.posY == 1440) {
                    point.posX = point.posX + width;
                    point.posY = point.posY - width;
                }
                if (point.posX != 0 && point.posX != 1080 && point.posY == 1440) {
                    point.posY = point.posY - width;
                }
                if (point.posX == 1080 && point.posY == 1440) {
                    point.posX = point.posX - width;
                    point.posY = point.posY - width;
                }
                if (point.posX == 1080 && point.posY != 0 && point.posY != 1440) {
                    point.posX = point.posX - width;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so a second finger arrives as ACTION_POINTER_DOWN
        // whichever pointer it is.
        switch(event.getAction() & MotionEvent.ACTION_MASK) {
            // 手指按下屏幕
            case MotionEvent.ACTION_DOWN:
                isMultiTouch = false;
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();

                // Every hit region that holds a bitmap enters DRAG; when regions overlap, later
                // matches overwrite selectedIndex and startMatrix.
                for (int i = 0; i < pictureItems.size(); i++) {
                    //判断按下的位置在哪个图片区域内
                    if (pictureItems.get(i).hitTest(event) && pictureItems.get(i).getBitmap() != null) {
                        selectedIndex = i;
                        Matrix matrix = pictureItems.get(i).getMatrix();
                        pictureItems.get(i).setType(PathView.STATE_DRAG);
                        startMatrix.set(matrix);
                    }
                }
                break;
            // 当屏幕上已经有一个点被按住，这时再按下第二个点,如果有两个点被按住，就会触发这个事件
            case MotionEvent.ACTION_POINTER_DOWN:
                // For each hit region, records the finger spacing at this moment (kept in the
                // item's offsetX slot) and the midpoint, which become the zoom baseline and pivot.
                isMultiTouch = true;
                for (int i = 0; i < pictureItems.size(); i++) {
                    //判断按下的位置在哪个图片区域内
                    if (pictureItems.get(i).hitTest(event)) {
                        pictureItems.get(i).setType(PathView.STATE_ZOOM);

                        pictureItems.get(i).setOffsetX(spacing(event));
                        pictureItems.get(i).setCenter(midpoint(event));
                        startMatrix.set(pictureItems.get(i).getMatrix());
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: //手指在屏幕上滑动
                for (int i = 0; i < pictureItems.size(); i++) {
                    // Scale is the current spacing divided by the spacing at pointer-down, applied
                    // around the stored midpoint to the snapshot. For example 200 px grown to 300
                    // px gives 1.5. The ratio is also kept through setScaleX so that handleTouchUp
                    // can fold it into the base scale.
                    if (pictureItems.get(i).getType() == PathView.STATE_ZOOM) {
                        tempMatrix.set(startMatrix);
                        float dist = spacing(event);
                        float offset = dist / pictureItems.get(i).getOffsetX();
                        pictureItems.get(i).setScaleX(offset);//保留x轴scale
                        tempMatrix.postScale(offset, offset, pictureItems.get(i).getCenter().x, pictureItems.get(i).getCenter().y);

                        pictureItems.get(i).getMatrix().set(tempMatrix);
                        invalidate();
                    } else if (pictureItems.get(i).getType() == PathView.STATE_DRAG){
                        // Translates the snapshot by the total displacement since ACTION_DOWN, not
                        // by the step since the last MOVE.
                        tempMatrix.set(startMatrix);
                        float offsetDx = event.getX() - downX;
                        float offsetDy = event.getY() - downY;
                        tempMatrix.postTranslate(offsetDx, offsetDy);
                        pictureItems.get(i).getMatrix().set(tempMatrix);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:  //手指离开屏幕
                long eventUpTime = System.currentTimeMillis();
                // Lifting inside the selected region means a tap or an adjustment in place;
                // lifting elsewhere may swap pictures with the region under the finger.
                if (pictureItems.get(selectedIndex).hitTest(event)) {
                    handleTouchUp(event, eventUpTime);
                } else { //需要交换图片
                    Bitmap srcBitmap = pictureItems.get(selectedIndex).getBitmap();
                    boolean eventUp = true;
                    Bitmap exchangeBitmap = null;
                    int exchangeIndex = 0;
                    // The target must hold a bitmap; among overlapping hits the last one wins. If
                    // no region qualifies, the release is handled like an in-place release.
                    for(int j = 0; j < pictureItems.size(); j++) {
                        if (pictureItems.get(j).hitTest(event) && pictureItems.get(j).getBitmap() != null) {
                            eventUp = false;
                            exchangeBitmap = pictureItems.get(j).getBitmap();
                            exchangeIndex = j;
                        }
                    }
                    if (eventUp) {
                        handleTouchUp(event, eventUpTime);
                    } else {
                        if (exchangeBitmap != null && srcBitmap != null) {
                            // Remove-then-insert at the same index swaps the two list entries
                            // without changing the list's size. Both regions are then refitted
                            // unrotated (flags 0) with no pending pinch ratio.
                            this.bitmaps.remove(exchangeIndex);
                            this.bitmaps.add(exchangeIndex, srcBitmap);
                            this.bitmaps.remove(selectedIndex);
                            this.bitmaps.add(selectedIndex, exchangeBitmap);
                            this.fitPicture(selectedIndex, exchangeBitmap, true);
                            pictureItems.get(selectedIndex).setFlags(0);
                            pictureItems.get(selectedIndex).setScaleX(1);
                            this.fitPicture(exchangeIndex, srcBitmap, true);
                            pictureItems.get(exchangeIndex).setFlags(0);
                            pictureItems.get(exchangeIndex).setScaleX(1);
                            invalidate();
                        }
                    }
                }
                // Returns every item to idle, so stray MOVE events before the next DOWN change
                // nothing.
                for (int i = 0; i < pictureItems.size(); i++) {
                    pictureItems.get(i).setType(PathView.STATE_IDLE);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < pictureItems.size(); i++) {
                    pictureItems.get(i).setType(PathView.STATE_IDLE);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Ends the zoom when a finger lifts; the remaining finger moves nothing until a
                // new DOWN, and isMultiTouch stays set so the final release takes the refit path.
                isMultiTouch = true;
                for (int i = 0; i < pictureItems.size(); i++) {
                    pictureItems.get(i).setType(PathView.STATE_IDLE);
                }
                break;
        }

        //接收点击事件,所有图片边界范围内的
        boolean hite = false;
        // The base dispatch is never called, so this method alone decides. The event counts as
        // consumed only when it falls inside at least one region's hit test.
        for (int i =0; i < pictureItems.size(); i++) {
            boolean isHit = pictureItems.get(i).hitTest(event);
            if (isHit) {
                hite = true;
            }
        }
        return hite;
    }

    public void setSwitchImageListener(SwitchImageListener listener) {
        this.switchListener = listener;
    }

    /**
     * 处理触屏抬起的情况
     * @param event
     * @param eventUpTime
     */
    private void handleTouchUp(final MotionEvent event, final long eventUpTime) {
        Region region = new Region();
        RectF rectF = new RectF();
        // rectF becomes the bounds of the selected region's outline, the target the bitmap must
        // cover.
        pictureItems.get(selectedIndex).getPath().computeBounds(rectF, true);
        region.setPath(pictureItems.get(selectedIndex).getPath(), new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        Matrix endMatrix = pictureItems.get(selectedIndex).getMatrix();
        float[] f = new float[9];
        endMatrix.getValues(f);
        // Entries 2 and 5 of the 3×3 matrix are the translation, i.e. where the bitmap's (0,0)
        // corner currently lands on screen.
        int dx = (int) f[2];
        int dy = (int) f[5];
        final Bitmap bmp = pictureItems.get(selectedIndex).getBitmap();
        // getScaleY holds the base fit scale and getScaleX the last pinch ratio (1 when there was
        // none). After a pinch their product becomes the new base, e.g. 0.5 × 1.5 = 0.75.
        float scaleX = pictureItems.get(selectedIndex).getScaleY();//之前已经测过保存在了sprite里
        float scaleY = pictureItems.get(selectedIndex).getScaleX();//一个为1的量去乘以另一个值表示维持不变
        if (isMultiTouch) {
            pictureItems.get(selectedIndex).setScaleY(scaleX * scaleY);
        }
        float scale = pictureItems.get(selectedIndex).getScaleY();
        // The bitmap's on-screen size at the base scale, compared below with the region bounds to
        // find uncovered gaps.
        float cropWidth = bmp.getWidth() * scale;//判断是否要裁剪
        float cropHeigt = bmp.getHeight() * scale;
        int flag = pictureItems.get(selectedIndex).getFlags();
        if (!isMultiTouch) {//平移，点击效果
            // A tap opens the popup above the region's centre; the snapping below still runs
            // afterwards.
            if ((eventUpTime - downTime <= 150) && Math.abs(event.getX() - downX) < 30 && Math.abs(event.getY() - downY) < 30) {//如果小于150ms && 移动距离小于30像素，则判为弹出设置框事件
                int centerX = (int) ((rectF.left + rectF.right) / 2);
                int centerY = (int) ((rectF.bottom + rectF.top) / 2);
                showPopupWindow(centerX, centerY);//测量弹出框的坐标
            }
            float offsetX = 0;
            float offsetY = 0;
            // Unrotated, the bitmap spans x from dx to dx+cropWidth and y from dy to dy+cropHeigt.
            // Any gap on a side is closed by shifting, e.g. rectF.left 100 with dx 130 gives
            // offsetX −30. A later check on the same axis overwrites an earlier one.
            if (flag == 0) {////确保picture边缘完全靠在picture边缘上，不偏移出去
                if (dx > rectF.left) {
                    offsetX = rectF.left - dx;
                    withinBounds = false;
                }
                if (dy > rectF.top) {
                    offsetY = rectF.top - dy;
                    withinBounds = false;
                }
                if ((dx + cropWidth) < rectF.right) {
                    offsetX = rectF.right - (dx + cropWidth);
                    withinBounds = false;
                }
                if ((dy + cropHeigt) < rectF.bottom) {
                    offsetY = rectF.bottom - (dy + cropHeigt);
                    withinBounds = false;
                }
                if (!withinBounds) {//不在区域内才重新匹配位置
                    tempMatrix.set(endMatrix);
                    tempMatrix.postTranslate(offsetX, offsetY);
                    pictureItems.get(selectedIndex).getMatrix().set(tempMatrix);
                    invalidate();
                }

            } else if (flag == 1) {//向右倾斜得，左边和下边缘需要判断
                if ((dx - cropHeigt) > rectF.left) {
                    offsetX = rectF.left - (dx - cropHeigt);
                    withinBounds = false;
                }
                if (dy > rectF.top) {
                    offsetY = rectF.top - dy;
                    withinBounds = false;
                }
                if (dx < rectF.right) {
                    offsetX = rectF.right - dx;
                    withinBounds = false;
                }
                if ((dy + cropWidth) < rectF.bottom) {
                    offsetY = rectF.bottom - (dy + cropWidth);
                    withinBounds = false;
                }
                if (!withinBounds) {//不在区域内才重新匹配位置
                    tempMatrix.set(endMatrix);
                    tempMatrix.postTranslate(offsetX, offsetY);
                    pictureItems.get(selectedIndex).getMatrix().set(tempMatrix);
                    invalidate();
                }
            } else if (flag == 2) {//倒置，左下判断
                if ((dx - cropWidth) > rectF.left) {
                    offsetX = rectF.left - (dx - cropWidth);//仍然是差值
                    withinBounds = false;
                }
                if ((dy - cropHeigt) > rectF.top) {
                    offsetY = rectF.top - (dy - cropHeigt);//仍然是差值
                    withinBounds = false;
                }
                if (dx < rectF.right) {
                    offsetX = rectF.right - dx;
                    withinBounds = false;
                }
                if (dy < rectF.bottom) {
                    offsetY = rectF.bottom - dy;
                    withinBounds = false;
                }
                if (!withinBounds) {//不在区域内才重新匹配位置
                    tempMatrix.set(endMatrix);
                    tempMatrix.postTranslate(offsetX, offsetY);
                    pictureItems.get(selectedIndex).getMatrix().set(tempMatrix);
                    invalidate();
                }
            } else if (flag == 3) {//向左倾斜，上边和右边判断
                if (dx > rectF.left) {
                    offsetX = rectF.left - dx;
                    withinBounds = false;
                }
                if ((dy - cropWidth) > rectF.top) {
                    offsetY = rectF.top - (dy - cropWidth);
                    withinBounds = false;
                }
                if ((dx + cropHeigt) < rectF.right) {
                    offsetX = rectF.right - (dx + cropHeigt);
                    withinBounds = false;
                }
                if (dy < rectF.bottom) {
                    offsetY = rectF.bottom - dy;
                    withinBounds = false;
                }
                if (!withinBounds) {//不在区域内才重新匹配位置
                    tempMatrix.set(endMatrix);
                    tempMatrix.postTranslate(offsetX, offsetY);
                    pictureItems.get(selectedIndex).getMatrix().set(tempMatrix);
                    invalidate();
                }
            }
        } else {//缩放回位
            // These slots hold the region geometry written by fitPicture: width, height, left,
            // top, centre x and centre y. After a pinch that leaves any gap, the picture is
            // rebuilt at cover scale instead of shifted.
            float cornerRadius = pictureItems.get(selectedIndex).getCornerRadius();
            float width = pictureItems.get(selectedIndex).getRotation();
            float left = pictureItems.get(selectedIndex).getStrokeWidth();
            float top = pictureItems.get(selectedIndex).getOpacity();
            float centerX = pictureItems.get(selectedIndex).getRadius();
            float centerY = pictureItems.get(selectedIndex).getElevation();
            if (flag == 0) {
                if (dx > rectF.left || dy > rectF.top || (dx + cropWidth)< rectF.right || (dy + cropHeigt) < rectF.bottom) {
                    // fitPicture also resets both scales, discarding the pinch.
                    fitPicture(selectedIndex, bmp, true);
                    invalidate();
                }
            }
            if (flag == 1) {
                // Rotated by 90°, the region's width is covered by the bitmap's height, so the
                // dimensions are swapped in the cover scale. Region 400×600 at (0,0) with a
                // 1000×500 bitmap: s1 = 0.8, s2 = 0.6, s = 0.8. Translating to (0,300) and turning
                // about (400,300) puts the origin at (400,−100), so the image spans x 0..400 and y
                // −100..700: flush right and centred vertically.
                if ((dx - cropHeigt) > rectF.left || dy > rectF.top ||  dx < rectF.right || (dy + cropWidth) < rectF.bottom) {
                    pictureItems.get(selectedIndex).setScaleX(1);
                    float s1 = cornerRadius / bmp.getHeight();
                    float s2 = width / bmp.getWidth();
                    float s = s1 > s2 ? s1 : s2;
                    float offsetY2 = bmp.getWidth() * s / 2;
                    float raidus = centerY - top + offsetY2;
                    float offsetX = cornerRadius - raidus;
                    pictureItems.get(selectedIndex).setScaleY(s);
                    pictureItems.get(selectedIndex).getMatrix().setScale(s, s);
                    pictureItems.get(selectedIndex).getMatrix().postTranslate(left, top - offsetX);
                    pictureItems.get(selectedIndex).getMatrix().postRotate(90, left + offsetY2, centerY);//顺时针旋转90度
                    invalidate();
                }
            }
            if (flag == 2) {
                // Translating to (left, top) and rotating 180° about the region centre maps the
                // origin to the bottom-right corner (left+width, top+height).
                if ((dx - cropWidth) > rectF.left ||  (dy - cropHeigt) > rectF.top || dx < rectF.right || dy < rectF.bottom) {
                    pictureItems.get(selectedIndex).setScaleX(1);
                    float s1 = cornerRadius / bmp.getWidth();
                    float s2 = width / bmp.getHeight();
                    float s = s1 > s2 ? s1 : s2;
                    pictureItems.get(selectedIndex).setScaleY(s);
                    pictureItems.get(selectedIndex).getMatrix().setScale(s, s);
                    pictureItems.get(selectedIndex).getMatrix().postTranslate(left, top);
                    pictureItems.get(selectedIndex).getMatrix().postRotate(180,centerX, centerY);
                    invalidate();
                }
            }
            if (flag == 3) {
                // The 270° turn about (left+offsetY2, centerY) puts the origin at (left,
                // centerY+offsetY2): flush with the left edge and centred vertically.
                if (dx > rectF.left || (dy - cropWidth) > rectF.top || (dx + cropHeigt) < rectF.right || dy < rectF.bottom) {
                    pictureItems.get(selectedIndex).setScaleX(1);
                    float s1 = cornerRadius / bmp.getHeight();
                    float s2 = width / bmp.getWidth();
                    float s = s1 > s2 ? s1 : s2;
                    float offsetY2 = bmp.getWidth() * s / 2;
                    pictureItems.get(selectedIndex).setScaleY(s);
                    pictureItems.get(selectedIndex).getMatrix().setScale(s, s);
                    pictureItems.get(selectedIndex).getMatrix().postTranslate(left, centerY - offsetY2);
                    pictureItems.get(selectedIndex).getMatrix().postRotate(270, left + offsetY2, centerY);
                    invalidate();
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy, so it reflects any swaps.
     */
    public ArrayList<Bitmap> getCurrentBitmapList() {
        return this.bitmaps;
    }

    /**
     * 将原始图片放置于工作图片中，计算缩放、中心点坐标、宽高，并在fitCenter的情况下缩放图片；
     * @param index 图片在工作图片列表中的索引
     * @param bmp 待编排的图片
     * @param fitCenter 是否根据工作图片的矩阵位置缩放图片（false则只计算图片的缩放、中心点坐标、宽高）
     */
    public void fitPicture(final int index, Bitmap bmp, boolean fitCenter) {
        // Bounding box of the polygon in pixels, with the first point seeding the minima. Example:
        // the inset points (10,10), (540,10), (540,720), (10,720) at density 2 give 20..1080 by
        // 20..1440, a 1060×1420 region.
        pictureItems.get(index).setBitmap(bmp);
        float minX = 0, maxX = 0, minY = 0, maxY = 0;
        for (int j = 0; j < workingPoints.get(index).size(); j++) {//填充图片
            Points point = this.workingPoints.get(index).get(j);
            if (j == 0) {//第一个点
                minX = point.posX * this.density;
                minY = point.posY * this.density;
            }
            if (minX > point.posX * this.density) {
                minX = point.posX * this.density;
            }
            if (maxX < point.posX * this.density) {
                maxX = point.posX * this.density;
            }
            if (minY > point.posY * this.density) {
                minY = point.posY * this.density;
            }
            if (maxY < point.posY * this.density) {
                maxY = point.posY * this.density;
            }
        }
        float width = 1 * (maxX - minX);
        float height = 1 * (maxY - minY);
        float reWidth = width;
        float reHeight = height;
        // Stores the region geometry in these shape slots; handleTouchUp and onClick read it back
        // through the matching getters.
        pictureItems.get(index).setCornerRadius(reWidth);
        pictureItems.get(index).setRotation(reHeight);
        pictureItems.get(index).setStrokeWidth(minX);
        pictureItems.get(index).setOpacity(minY);
        pictureItems.get(index).setRadius((float) ((maxX + minX) / 2));
        pictureItems.get(index).setElevation((float) ((maxY + minY) / 2));
        // The cover scale is the larger ratio, so both dimensions fill the region. A 1000×2000
        // bitmap in 1060×1420 gets max(1.06, 0.71) = 1.06. Without fitCenter the matrix is left as
        // it is, but the geometry and scales are still reset.
        float scaleW = reWidth / bmp.getWidth();
        float scaleH = reHeight / bmp.getHeight();
        float scale = scaleW > scaleH ? scaleW : scaleH;
        pictureItems.get(index).setScaleY((float) scale);
        pictureItems.get(index).setScaleX(1);//初始化scalex为1
        if (fitCenter) {
            pictureItems.get(index).getMatrix().setScale((float) scale, (float) scale);//放大或者缩小裁剪图使其能刚好放入sprite区域
            pictureItems.get(index).getMatrix().postTranslate(minX, minY);
        }
    }

    /**
     * 绘制图案和图片
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(ContextCompat.getColor(context, R.color.moku_color_gray));//指定画布颜色
        // Relies on pictureItems and workingPoints having equal sizes, which rebuildPictureItems
        // guarantees.
        for (int index = 0; index < pictureItems.size(); index++) {
            //绘制图案
            for (int i = 0; i < this.workingPoints.get(index).size(); i++) {
                Points out = workingPoints.get(index).get(i);
                // Points are scaled by density here; the outline is stroked only when the last
                // point closes the polygon, so a polygon with fewer than two points is never
                // stroked.
                if (i == 0) {//每条线段的第一个点：将画笔移动到(point.posX,point.posY)点位置
                    pictureItems.get(index).getPath().moveTo((float) out.posX * this.density, (float) out.posY * this.density);
                }
                else if (i == this.workingPoints.get(index).size() - 1) {//每条线段的最后一个点
                    //每条线段的结束点(最后一个点)和开始点(第一个点)相连。
                    pictureItems.get(index).getPath().lineTo((float) out.posX * this.density, (float) out.posY * this.density);
                    //绘制连线
                    pictureItems.get(index).getPath().close();
                    canvas.drawPath(pictureItems.get(index).getPath(), this.paint);
                }
                else {//将当前点与上一次循环的点相连
                    pictureItems.get(index).getPath().lineTo((float) out.posX * this.density, (float) out.posY * this.density);
                }
            }
            //绘制图片；
            Bitmap bmp = pictureItems.get(index).getBitmap();
            // Drawn after the outline and clipped to the same path, so the bitmap paints over the
            // inner half of the stroke.
            if (bmp != null) {
                canvas.save();
                canvas.clipPath(pictureItems.get(index).getPath());
                canvas.drawBitmap(bmp, pictureItems.get(index).getMatrix(), paint);
                canvas.restore();
            }
        }
    }

    /**
     * 用于更换边线颜色
     */
    public void setColorPosition(int currentColor) {
        // Expects a color resource id, like the constructor's colorRes.
        this.colorRes = currentColor;
        this.paint.setColor(ContextCompat.getColor(context, currentColor));
        invalidate();
    }

    /**
     * 用于设置嵌线宽度
     */
    public void setPaintWidth(int width) {
        // 设置画笔的宽度
        this.strokeWidth = width;
        this.paint.setStrokeWidth(width);
        // Reapplies the inset from the original template, because already inset points would not
        // move again. Rebuilding the items drops any pan, zoom or rotation; the bitmaps stay in
        // their slots.
        copyToWorking(originalPoints);
        rebuildPictureItems();
        refreshPictures();
        invalidate();
    }

    /**
     * 用于设置点，根据模板和原图生成新图
     */
    public void setPoints(ArrayList<ArrayList<Points>> pointsList) {
        // Both copies are replaced. The bitmaps list is kept, so it must not outnumber the new
        // polygons.
        copyToWorking(pointsList);
        copyToOriginal(pointsList);
        rebuildPictureItems();
        refreshPictures();
        invalidate();
    }

    /**
     * 两点的距离
     */
    public float spacing(MotionEvent event) {//双指多点触控
        // Uses pointer indices 0 and 1, so the event must carry two pointers. For fingers at (0,0)
        // and (300,400) it returns 500.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 双指的中点
     */
    public PointF midpoint(MotionEvent event) {//双指多点触控
        // For fingers at (0,0) and (300,400) it returns (150,200).
        float x = event.getX(0) + event.getX(1);//两个点的坐标相加，除以2，得到中点
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    private void showPopupWindow(int centerX, int centerY) {
        //加载弹出框的布局
        View contentView = View.inflate(context, R.layout.layout_popup_window, null);
        ImageView selectButton = contentView.findViewById(R.id.iv_select_pic);
        ImageView rotateButton = contentView.findViewById(R.id.iv_rotate_pic);


        selectButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);

        //包装弹出框
        PopupWindow popupWindow = new PopupWindow(context);
        //设置内容
        popupWindow.setContentView(contentView);
        //设置大小
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景,点击外部消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        //设置位置
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = popupWindow.getContentView().getMeasuredWidth();
        // The getParent() result is cast to View, so this view must sit inside a View parent.
        popupWindow.showAtLocation((View) this.getParent(), Gravity.NO_GRAVITY, centerX - width / 2 + this.offsetX, centerY +  this.offsetY);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_pic:
                if (this.switchListener != null) {
                    // Only reports the index; replaceBitmap changes the list alone, and the
                    // picture on screen changes once fitPicture runs for that index.
                    this.switchListener.onSwitch(selectedIndex);
                }
                break;
            case R.id.iv_rotate_pic:
                // Cycles the quarter-turn count 0→1→2→3→0 and rebuilds the matrix from scratch.
                // Odd counts swap the bitmap's dimensions in the cover scale, and the
                // translate-and-pivot arrangement matches the refit in handleTouchUp for the same
                // flag.
                int flag = pictureItems.get(selectedIndex).getFlags();
                if (flag < 3) {
                    flag++;
                } else {
                    flag = 0;
                }
                pictureItems.get(selectedIndex).setFlags(flag);
                Bitmap bmp = pictureItems.get(selectedIndex).getBitmap();
                float cornerRadius = pictureItems.get(selectedIndex).getCornerRadius();
                float width = pictureItems.get(selectedIndex).getRotation();
                float left = pictureItems.get(selectedIndex).getStrokeWidth();
                float top = pictureItems.get(selectedIndex).getOpacity();
                float centerX = pictureItems.get(selectedIndex).getRadius();
                float centerY = pictureItems.get(selectedIndex).getElevation();
                if (flag == 1 || flag == 3) {
                    float s1 = cornerRadius / bmp.getHeight();
                    float s2 = width / bmp.getWidth();
                    float s = s1 > s2 ? s1 : s2;
                    float offsetY2 = bmp.getWidth() * s / 2;
                    float raidus = centerY - top + offsetY2;
                    float offsetX = cornerRadius - raidus;
                    pictureItems.get(selectedIndex).setScaleY(s);
                    pictureItems.get(selectedIndex).getMatrix().setScale(s, s);
                    if (flag == 1) {
                        pictureItems.get(selectedIndex).getMatrix().postTranslate(left, top - offsetX);
                    } else {
                        pictureItems.get(selectedIndex).getMatrix().postTranslate(left, centerY - offsetY2);
                    }
                    pictureItems.get(selectedIndex).getMatrix().postRotate(90 * flag, left + offsetY2, centerY);//顺时针旋转
                }
                if (flag == 0 || flag == 2) {
                    float s1 = cornerRadius / bmp.getWidth();
                    float s2 = width / bmp.getHeight();
                    float s = s1 > s2 ? s1 : s2;
                    pictureItems.get(selectedIndex).setScaleY(s);
                    pictureItems.get(selectedIndex).getMatrix().setScale(s, s);
                    pictureItems.get(selectedIndex).getMatrix().postTranslate(left, top);
                    // Flag 0 turns by 0° and gives the plain cover fit at the region's top-left,
                    // the same as fitPicture.
                    pictureItems.get(selectedIndex).getMatrix().postRotate(90 * flag, centerX, centerY);
                }
                invalidate();
                break;
        }
    }


    /**
     * 图片切换接口
     */
    public interface SwitchImageListener {
        void onSwitch(int index);
    }

    public void replaceBitmap(Bitmap bitmap, int imageIndex) {
        this.bitmaps.remove(imageIndex);
        this.bitmaps.add(imageIndex, bitmap);
    }
}

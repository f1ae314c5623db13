/*
 * Shows an image and lets touch gestures create, select, move and reshape stickers drawn over it.
 * A down event hit-tests the stickers from last to first and picks an action mode: start handle,
 * end handle or drag. On blank area, a move past the touch slop creates a sticker of the current
 * shapeMode from the down point to the finger. Later moves either set its end point and append
 * scrawl points, or go through applyTouchMove for a sticker picked on down. onDraw paints the
 * stickers in list order, then round handles at the held sticker's two points while looked is
 * false. saveToFile renders the view without handles to a JPEG.
 */
package com.xiaopo.flying.sticker.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.xiaopo.flying.sticker.tools.shapes.CircleSticker;
import com.xiaopo.flying.sticker.tools.shapes.LineSticker;
import com.xiaopo.flying.sticker.tools.shapes.MosaicSticker;
import com.xiaopo.flying.sticker.tools.shapes.RectSticker;
import com.xiaopo.flying.sticker.tools.shapes.RoundRectSticker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 操作手势view
 *
 */
public class StickerImageView extends ImageView {
    /**
     * Set on each down that hits a sticker by determineActionMode and reset to NONE on up or
     * cancel. The two ZOOM modes move one point to the finger; DRAG shifts both points.
     */
    enum ActionMode {
        NONE,
        DRAG,
        START_ZOOM_WITH_ICON,
        END_ZOOM_WITH_ICON,
    }
    /**
     * Kind of sticker createSticker builds; it must be set through setShapeMode before the first
     * creating drag, because the switch there cannot take null.
     */
    private Sticker.ShapeMode shapeMode;
    private ActionMode actionMode = ActionMode.NONE;
    /**
     * Draw order is list order, and hit-testing walks the list backwards, so the sticker drawn on
     * top is found first.
     */
    private List<Sticker> stickers = new ArrayList<>();
    /**
     * The sticker being edited. It is set by a down that hits a sticker or by createSticker, and
     * cleared by clearHandlingSticker, removeHandlingSticker and captureBitmap.
     */
    private Sticker handlingSticker;
    /**
     * While true, no handles are drawn, and a down on blank area is passed to ImageView's own
     * touch handling.
     */
    private boolean looked = true;
    private RectF layoutRect;
    /**
     * Set on down. During moves it is updated only while a sticker is held, so it is both the drag
     * anchor and, before a sticker exists, the start point for createSticker.
     */
    private float mLastX,mLastY;//上次触摸点
    /**
     * Set only after createSticker runs in a move and cleared on up or cancel; while it is set,
     * each move puts the new sticker's end point at the finger.
     */
    private boolean moving = false;//是否在移动
    protected Bitmap bitmap;
    protected int bitmapRotation;
    /**
     * Also overwritten on every down that hits a sticker, from that sticker's getDrawMode (1 gives
     * true).
     */
    private boolean scrawl = false;//scrawl为true的时候是画笔，为false的时候是精准
    //填充的颜色
    private int stickerColor = 0xFFFD0001;
    //勾画的宽度
    private float strokeWidth = 10.5f;
    //外边框颜色
    private int outerColor = 0xFFFD0001;
    //箭头样式(1/2)
    private int arrowStyle = 2;
    /**
     * Starts at 10 and is replaced in the constructor by its dp2px value; isInsideHandle adds it
     * to the icon size.
     */
    private int touchPadding=10;
    /**
     * Passed to setOutlined for each new non-mosaic sticker; toggleFlip changes only the held
     * sticker, not this value.
     */
    private boolean flipped = false;
    //控制点
    private StickerHandle startIcon;
    /**
     * Both handles use the same drawable and are repositioned on every draw in onDraw.
     */
    private StickerHandle endIcon;

    public StickerImageView(Context context) {
        this(context, null);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchPadding=ScreenUtils.dp2px(context, touchPadding);
        layoutRect = new RectF();
        startIcon=new StickerHandle(getResources().getDrawable(R.drawable.icon_round_mark));
        endIcon=new StickerHandle(getResources().getDrawable(R.drawable.icon_round_mark));
    }
    private float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }
    /**
     * Degrees of the vector from (x2,y2) to (x1,y1), between -180 and 180; isStickerHit compares
     * two such angles, both taken toward the sticker's start point.
     */
    private float calculateAngle(float x1, float y1, float x2, float y2) {
        // 计算反正切值
        double angleInRadians = Math.atan2(y1 - y2, x1 - x2);

        // 将弧度转换为角度
        float angleInDegrees = (float) Math.toDegrees(angleInRadians);

        // 返回角度
        return angleInDegrees;
    }
    private float calculateRotation(MotionEvent motionEvent) {
        if (motionEvent == null || motionEvent.getPointerCount() < 2) {
            return 0f;
        }
        double x = motionEvent.getX(0) - motionEvent
                .getX(1);
        double y = motionEvent.getY(0) - motionEvent
                .getY(1);
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Reads mLastX/mLastY, not a passed point, so they must hold the touch before this is called.
     * It compares squared distance with (iconWidth+padding)*(iconHeight+padding), so the hit
     * radius is about the icon size plus padding. Example: a 40 by 40 icon with padding 30 gives a
     * radius of 70. The start icon's size is used for both handles.
     */
    private boolean isInsideHandle(PointF handle) {
        if((handle.x - mLastX)  *  (handle.x - mLastX) + (handle.y - mLastY)  *  (handle.y - mLastY)<=(startIcon.getWidth()+touchPadding)*(startIcon.getHeight()+touchPadding)){
            return true;
        }
        return false;
    }

    /**
     * 是否滑动超出指定尺寸
     * @param sX 滑动起始横坐标
     * @param sY 滑动起始纵坐标
     * @param eX 滑动结束横坐标
     * @param eY 滑动结束纵坐标
     * @return
     */
    private boolean isDraggingDistance(float sX, float sY, float eX, float eY) {
        // A fixed 5-unit (dp2px) threshold; onTouchEvent requires both this and the system touch
        // slop, so the larger of the two decides.
        return calculateDistance(sX, sY, eX, eY) >= ScreenUtils.dp2px(getContext(),5);
    }
    private boolean isTouchSlopExceeded(float sX, float sY, float eX, float eY) {
        return calculateDistance(sX, sY, eX, eY) >= ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private float calculateFingerSpacing(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setBitmap(Bitmap bitmap, int bitmapRotation) {
        this.bitmap = bitmap;
        this.bitmapRotation = bitmapRotation;
        // Only a held mosaic sticker gets the new bitmap here; other mosaic stickers in the list
        // are not updated, and new ones take the field in createSticker.
        if (handlingSticker != null && handlingSticker instanceof MosaicSticker) {
            handlingSticker.setBitmap(bitmap, bitmapRotation);
        }
        invalidate();
    }

    /**
     * Relies on mLastX/mLastY holding the down point. When nothing is hit, handlingSticker becomes
     * null and actionMode and scrawl are left unchanged.
     */
    private void determineActionMode() {
         handlingSticker = findStickerAtTouch();
         if(handlingSticker!=null){
            if (handlingSticker.getDrawMode() == 1) {
                scrawl = true;
            } else {
                scrawl = false;
            }
             // Handle positions are the hit sticker's own start and end points. The start handle is tested
             // first, so where the two handles overlap the start handle wins.
             if (isInsideHandle(handlingSticker.getStartPoint())) {
                 actionMode = ActionMode.START_ZOOM_WITH_ICON;
             }
             else if (isInsideHandle(handlingSticker.getEndPoint())) {
                 actionMode = ActionMode.END_ZOOM_WITH_ICON;
             } else  {
                 actionMode = ActionMode.DRAG;
             }
        }
    }

    private Sticker findStickerAtTouch() {
        for(int i = stickers.size() -1;i > -1;i--){
            if (isStickerHit(stickers.get(i), mLastX, mLastY)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Clears the held sticker first, so onDraw skips the handles and the editing view of a mosaic.
     * The bitmap has the view's size, so this must run after layout; Bitmap.createBitmap throws
     * for a zero width or height.
     */
    private Bitmap captureBitmap() {
        handlingSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    public Sticker getmHandlingSticker(){
        return handlingSticker;
    }

    /**
     * Mosaic stickers are drawn with editing off in the loop; a held mosaic is drawn a second time
     * with editing on after the loop, so it shows above the others.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制当前view上的所有贴纸
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                //虽然保存时只保存显示的马赛克，但此时也要将正在调整坐标的窗口显示给出来
                //即选定时为真，选定后为假
                if(sticker instanceof MosaicSticker){
                    ((MosaicSticker) sticker).setEditing(false);
                }
                sticker.draw(canvas);
            }
        }
        //绘制操作圆圈
        if (handlingSticker!=null&&!looked) {
            if(handlingSticker instanceof MosaicSticker){
                ((MosaicSticker) handlingSticker).setEditing(true);
                handlingSticker.draw(canvas);
            }
            // Each handle is centred on its point by resetting the icon matrix and translating it
            // by the point minus half the icon size.
            startIcon.setX(handlingSticker.getStartPoint().x);
            startIcon.setY(handlingSticker.getStartPoint().y);
            startIcon.getIconMatrix().reset();
            startIcon.getIconMatrix().postTranslate(startIcon.getX()-startIcon.getWidth()/2,startIcon.getY()-startIcon.getHeight()/2);
            startIcon.draw(canvas);
            endIcon.setX(handlingSticker.getEndPoint().x);
            endIcon.setY(handlingSticker.getEndPoint().y);
            endIcon.getIconMatrix().reset();
            endIcon.getIconMatrix().postTranslate(endIcon.getX()-endIcon.getWidth()/2,endIcon.getY()-endIcon.getHeight()/2);
            endIcon.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            layoutRect.left = left;
            layoutRect.top = top;
            layoutRect.right = right;
            layoutRect.bottom = bottom;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent mE) {
        // getAction rather than getActionMasked, so secondary-pointer down and up events carry the
        // pointer index bits and fall through to default.
        int action = mE.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastX = mE.getX();
                mLastY = mE.getY();
                determineActionMode();
                    if(handlingSticker!=null){
                        if(onStickerListener!=null)
                            onStickerListener.onStickerSelected(handlingSticker,handlingSticker.getShapeMode());

                    }else{
                        if(onStickerListener!=null)
                            onStickerListener.onBlankAreaTouched();
                        // With looked set, a blank-area down goes to ImageView's handling and its
                        // result is returned in place of true.
                        if(looked == true){
                            return super.onTouchEvent(mE);
                        }
                    }
                    postInvalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point, because mLastX/mLastY are not
                // updated while no sticker is held. Nothing is created while a
                // sticker is held.
                if (isTouchSlopExceeded(mLastX,mLastY,mE.getX(),mE.getY())
                        && isDraggingDistance(mLastX, mLastY, mE.getX(), mE.getY()) && handlingSticker == null) {
                    // The new sticker runs from the down point to the current point. Because
                    // moving is now set, later moves in this gesture keep setting its end point.
                    createSticker(mE.getX(), mE.getY());
                    //表示可以移动 但不表示set了handlingSticker 需要做判断再移动
                    moving = true;
                    if(onStickerListener!=null&&handlingSticker!=null){
                        onStickerListener.onStickerSelected(handlingSticker,handlingSticker.getShapeMode());
                    }
                }
                // Runs only for a sticker created in this gesture. A sticker picked on down is
                // changed only through applyTouchMove. In scrawl mode, a mosaic or line also gets
                // each move point appended to its path.
                if(moving&&handlingSticker!=null){
                    handlingSticker.getEndPoint().x = mE.getX();
                    handlingSticker.getEndPoint().y = mE.getY();
                    if (shapeMode == Sticker.ShapeMode.MOSAIC
                            && scrawl)
                        ((MosaicSticker) handlingSticker).addPoint(new PointF(mE.getX(), mE.getY()));
                    if (shapeMode == Sticker.ShapeMode.LINE
                            && scrawl)
                        ((LineSticker) handlingSticker).addPoint(new PointF(mE.getX(), mE.getY()));
                }
                // Must run before mLastX/mLastY are updated below, because DRAG uses the change
                // since the previous event.
                applyTouchMove(mE);
                postInvalidate();
                if (handlingSticker != null) {
                    mLastX = mE.getX();
                    mLastY = mE.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel end the gesture but keep the held sticker, so its handles stay
                // visible until it is cleared.
                moving = false;
                actionMode = ActionMode.NONE;
                break;
             default:
                break;
        }
        // Returning true, including for the first down, keeps the later move and up events of the
        // gesture coming to this view.
        return true;
    }
    /**
     * DRAG shifts both points by the change since the previous event: moving from (100,100) to
     * (104,97) adds (4,-3) to start and end, and in scrawl mode the sticker matrix is translated
     * too. The handle modes move one point to the finger, but only outside scrawl mode. A creating
     * gesture keeps actionMode at NONE from the last up, so nothing happens here for it.
     */
    private void applyTouchMove(MotionEvent mE) {
        switch (actionMode) {
            case DRAG:
                if (handlingSticker != null) {
                    float dx = mE.getX() - mLastX;
                    float dy = mE.getY() - mLastY;
                    if (scrawl) {
                        handlingSticker.getMatrix().postTranslate(dx, dy);
                    }
                    handlingSticker.getStartPoint().x += dx;
                    handlingSticker.getStartPoint().y += dy;
                    handlingSticker.getEndPoint().x += dx;
                    handlingSticker.getEndPoint().y += dy;
                }
                break;
            case START_ZOOM_WITH_ICON:
                if (handlingSticker != null && !scrawl) {
                    handlingSticker.getStartPoint().x = mE.getX();
                    handlingSticker.getStartPoint().y = mE.getY();
                }
                break;
            case END_ZOOM_WITH_ICON:
                if (handlingSticker != null && !scrawl) {
                    handlingSticker.getEndPoint().x = mE.getX();
                    handlingSticker.getEndPoint().y = mE.getY();
                }
                break;
        }
    }

    /**
     * 创建贴纸
     * @param mX
     * @param mY
     */
    private void createSticker(float mX, float mY){
        Sticker sticker = null;
        switch (shapeMode){
            case MOSAIC:
                if (scrawl) {
                    sticker = new MosaicSticker(getContext(),
                            new PointF(mLastX, mLastY),
                            new PointF(mX, mY), 1);
                    // The scrawl path is seeded with both the down point and the current point, so
                    // it starts with one segment.
                    sticker.setHitType(2);
                    ((MosaicSticker) sticker).addPoint(new PointF(mLastX, mLastY));
                    ((MosaicSticker) sticker).addPoint(new PointF(mX, mY));
                } else {
                    sticker = new MosaicSticker(getContext(),
                            new PointF(mLastX, mLastY),
                            new PointF(mX, mY), 2);
                }
                ((MosaicSticker) sticker).setBitmap(bitmap, bitmapRotation);
                CustomEventUtils.recordClick("mosaic","type=\"mosaic\"",null,null,false,null,null);
                break;
            case ARROW://指针
                sticker = new ArrowSticker(getContext(), new PointF(mLastX, mLastY), new PointF(mX, mY));
                sticker.setHitType(1);
                CustomEventUtils.recordClick("arrow","type=\"arrow\"",null,null,false,null,null);
                break;
            case ROUNDRECT:
                sticker = new RoundRectSticker(getContext(), new PointF(mLastX, mLastY), new PointF(mX, mY));
                CustomEventUtils.recordClick("writing","type=\"writing\"",null,null,false,null,null);
                break;
            case CIRCLE:
                sticker = new CircleSticker(getContext(), new PointF(mLastX, mLastY), new PointF(mX, mY));
                CustomEventUtils.recordClick("writing","type=\"writing\"",null,null,false,null,null);
                break;
            case RECT://正方形代表文字
                sticker = new RectSticker(getContext(), new PointF(mLastX, mLastY), new PointF(mX, mY));
                CustomEventUtils.recordClick("writing","type=\"writing\"",null,null,false,null,null);
                break;
            case LINE://下划线
                if (scrawl) {
                    sticker = new LineSticker(getContext(),
                            new PointF(mLastX, mLastY),
                            new PointF(mX, mY), 1);
                    sticker.setHitType(3);
                    ((LineSticker) sticker).addPoint(new PointF(mLastX, mLastY));
                    ((LineSticker) sticker).addPoint(new PointF(mX, mY));
                } else {
                    sticker = new LineSticker(getContext(),
                            new PointF(mLastX, mLastY),
                            new PointF(mX, mY), 2);
                    sticker.setHitType(1);
                }
                CustomEventUtils.recordClick("underline","type=\"underline\"",null,null,false,null,null);
                break;
        }
        // Style defaults go to every kind except mosaic; the outline flag comes from flipped.
        sticker.setShapeMode(shapeMode);
        if (shapeMode != Sticker.ShapeMode.MOSAIC) {
            sticker.setColor(stickerColor);
            sticker.setStrokeWidth(strokeWidth);
            sticker.setOuterColor(outerColor);
            sticker.setArrowStyle(arrowStyle);
            sticker.setOutlined(flipped);
        }
        // The new sticker becomes the held one and goes last in the list, so it draws on top and
        // is hit first.
        handlingSticker = sticker;
        this.stickers.add(handlingSticker);
    }
    /**
     * Signed difference b minus a, wrapped into -180 to 180. Java's % keeps the sign of the
     * dividend, so both corrections are needed. Example: a 170 and b -170 give -340, corrected to
     * 20.
     */
    private float angleDifference(float a, float b) {
        float d = (b - a) % 360f;
        if (d > 180f) d -= 360f;
        if (d < -180f) d += 360f;
        return d;
    }
    /**
     * 是否点击在贴纸上
     */
    private boolean isStickerHit(Sticker sticker, float tx, float ty) {
        //判断画直线时点击区域
        if (sticker.getHitType() == 1) {
            // The touch must lie within 10 degrees of the shaft direction seen from the start, and
            // no farther from the start than the end is; otherwise it must be on a handle. The
            // band widens with distance from the start. Example: start (0,0), end (100,0), touch
            // (50,8): angles 180 and about -170.9 differ by 9.1, distance 50.6 is at most 100, so
            // it hits.
            float angle1 = calculateAngle(sticker.getStartPoint().x, sticker.getStartPoint().y, sticker.getEndPoint().x, sticker.getEndPoint().y);
            float angle2 = calculateAngle(sticker.getStartPoint().x, sticker.getStartPoint().y, tx, ty);
            float distance = calculateDistance(sticker.getStartPoint().x, sticker.getStartPoint().y, sticker.getEndPoint().x, sticker.getEndPoint().y);
            float distance1 = calculateDistance(sticker.getStartPoint().x, sticker.getStartPoint().y, tx, ty);
            //在角度上加减10°的容差
            return (Math.abs(angleDifference(angle1, angle2)) <= 10) && (distance1 <= distance) || isInsideHandle(sticker.getStartPoint()) || isInsideHandle(sticker.getEndPoint());
        } else if (sticker.getHitType() == 2) {
            // Types 2 and 3 cast without checking, so they must be given only to MosaicSticker and
            // LineSticker, as createSticker does.
            return ((MosaicSticker) sticker).containsPoint(new PointF(tx, ty));
        } else if (sticker.getHitType() == 3) {
            return ((LineSticker) sticker).containsPoint(new PointF(tx, ty));
        } else {
            // RectF.contains returns false when left is not below right or top is not below
            // bottom, so this test depends on getBound giving a sorted rectangle.
            return sticker.getBound().contains(tx, ty) || isInsideHandle(sticker.getStartPoint()) || isInsideHandle(sticker.getEndPoint());
        }
    }
    /**
     * 设置颜色
     */
    public void setStickerColor(int color) {
        // For an outlined held sticker, the outer colour is then picked against the new fill,
        // replacing any outer colour set before. It becomes white when the fill equals the default
        // stickerColor value 0xFFFD0001, and Color.RED otherwise.
        this.stickerColor = color;
        if (handlingSticker != null) {
            handlingSticker.setColor(color);
            invalidate();
            if (handlingSticker.outlined) {
                if (handlingSticker.color == 0xFFFD0001) {
                    handlingSticker.setOuterColor(Color.WHITE);
                } else {
                    handlingSticker.setOuterColor(Color.RED);
                }
            }
        }
    }
    /**
     * 设置箭头样式
     */
    public void setArrowStyle(int style) {
        // Affects only stickers created afterwards; the held sticker keeps its arrow style.
        this.arrowStyle = style;
    }

    /**
     * 设置勾画宽度
     */
    public void setStrokeWidth(float width) {
        // Stored unconverted for new stickers and passed on to the held one; ArrowSticker converts
        // it only for its paint.
        this.strokeWidth = width;
        if (handlingSticker != null) {
            handlingSticker.setStrokeWidth(width);
            invalidate();
        }
    }
    /**
     * 設置外边框颜色
     */
    public void setOuterColor(int color) {
        this.outerColor = color;
        if (handlingSticker != null) {
            handlingSticker.setOuterColor(color);
            invalidate();
        }
    }
    /**
     * 清除当前操作控制点
     */
    public void clearHandlingSticker() {
        // Deselects without removing: the sticker stays in the list and is still drawn, but its
        // handles are no longer shown.
        if(handlingSticker!=null){
            handlingSticker=null;
            invalidate();
        }
    }
    /**
     * 移除当前控制点绘画的贴纸
     */
    public void removeHandlingSticker() {
        // Taking the sticker out of the list stops it from being drawn or hit-tested.
        if (null != handlingSticker) {
            stickers.remove(handlingSticker);
            handlingSticker = null;
            invalidate();
        }
    }
    /**
     * Eight zeros for null, otherwise the sticker's mapped corner points as x,y pairs.
     */
    public float[] getStickerPoints(Sticker sticker) {
        if (sticker == null) {
            return new float[8];
        } else {
            return sticker.getMappedBoundPoints();
        }
    }

    public void setmOnClickHandlingStickerListener(OnStickerOperationListener onStickerListener) {
        this.onStickerListener = onStickerListener;
    }

    /**
     * Overwritten on the next down that hits a sticker; it decides the kind of sticker created and
     * how moves act on it.
     */
    public void setScrawl(boolean scrawl) {
        this.scrawl = scrawl;
    }
    /**
     * Does not invalidate, so it takes effect on the next draw or touch.
     */
    public void setmLooked(boolean looked) {
        this.looked = looked;
    }
    /**
     * Flips the held sticker's outline and, when turning it on, picks the outer colour as
     * setStickerColor does; flipped, used for new stickers, is not changed.
     */
    public void toggleFlip(){
        if (handlingSticker != null) {
            handlingSticker.setOutlined(!handlingSticker.outlined);
            if (handlingSticker.outlined) {
                if (handlingSticker.color == 0xFFFD0001) {
                    handlingSticker.setOuterColor(Color.WHITE);
                } else {
                    handlingSticker.setOuterColor(Color.RED);
                }
            }
            invalidate();
        }
    }

    public void setShapeMode(Sticker.ShapeMode shapeMode) {
        this.shapeMode = shapeMode;
    }
    /**
     * Renders through captureBitmap, which also deselects the held sticker, then writes a JPEG at
     * quality 90 and passes the file to MediaScanner.scanFile. The bitmap is recycled and the
     * stream closed on every path.
     */
    public void saveToFile(File file) {
        FileOutputStream fos = null;
        Bitmap savedBitmap = null;
        try {
            savedBitmap = captureBitmap();
            fos = new FileOutputStream(file);
            savedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            MediaScanner.scanFile(getContext(), file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (savedBitmap != null) {
                savedBitmap.recycle();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * onStickerSelected fires on a down that hits a sticker and when a move creates one;
     * onBlankAreaTouched fires on a down that hits nothing.
     */
    public interface OnStickerOperationListener {
        void onStickerSelected(Sticker sticker, Sticker.ShapeMode shapeMode);

        void onBlankAreaTouched();

    }
    private OnStickerOperationListener onStickerListener;


}

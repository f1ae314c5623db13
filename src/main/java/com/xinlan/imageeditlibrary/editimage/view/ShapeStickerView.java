/*
 * Touch-driven sticker layer where the user either picks an existing sticker to move, scale or
 * rotate, or drags on empty space to draw a new arrow, rectangle or oval. setShape stores the
 * shape type, palette index and thickness that the next drawing drag uses. onTouchEvent runs a
 * state machine in the inherited currentStatus field: ACTION_DOWN picks the mode, ACTION_MOVE
 * applies it against oldX/oldY, and ACTION_UP finishes a drawn shape and returns to idle. New
 * stickers go into stickerMap under an increasing imageCount key, and events this class does not
 * consume fall through to handleTouchEvent.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalrodex.moku.R;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.util.Iterator;

public class ShapeStickerView extends StickerView {
    /**
     * addShape builds a sticker only for ARROW (from a drawable) and POINT (a rectangle or oval),
     * and adds nothing for the other values. INVALID also means no shape is chosen.
     */
    public enum ShapeType {
        ARROW,
        MASAIO,
        POINT,
        INVALID
    }

    /**
     * While this stays INVALID, a touch on empty space never starts drawing.
     */
    private ShapeType shapeType = ShapeType.INVALID;

    /**
     * Marks that no palette entry is chosen. reset restores shapeIndex to this value.
     */
    public static Integer INVALID_INDEX = -1;
    private int shapeIndex = INVALID_INDEX;

    /**
     * Its ordinal picks the column of SHAPE_DRAWABLES: SMALL 0 selects the _s image, MID 1 the _m
     * image and LARGE 2 the _l image.
     */
    private ThicknessSwitchView.ThicknessMode thicknessMode = ThicknessSwitchView.ThicknessMode.SMALL;

    /**
     * No value is checked here. For arrows, index selects the SHAPE_DRAWABLES row. For POINT
     * shapes it selects both rectangle-or-oval and the colour in addShape.
     */
    public void setShape(ShapeType type, int index, ThicknessSwitchView.ThicknessMode mode) {
        shapeType = type;
        shapeIndex = index;
        thicknessMode = mode;
    }

    //代表不同颜色的图片
    private static int[][] SHAPE_DRAWABLES = new int[][]{
            {
                    R.drawable.arrow_0_s, R.drawable.arrow_0_m, R.drawable.arrow_0_l
            },
            {
                    R.drawable.arrow_1_s, R.drawable.arrow_1_m, R.drawable.arrow_1_l
            }, {
            R.drawable.arrow_2_s, R.drawable.arrow_2_m, R.drawable.arrow_2_l
    }, {
            R.drawable.arrow_3_s, R.drawable.arrow_3_m, R.drawable.arrow_3_l
    }, {
            R.drawable.arrow_4_s, R.drawable.arrow_4_m, R.drawable.arrow_4_l
    }, {
            R.drawable.arrow_5_s, R.drawable.arrow_5_m, R.drawable.arrow_5_l
    }, {
            R.drawable.arrow_6_s, R.drawable.arrow_6_m, R.drawable.arrow_6_l
    }, {
            R.drawable.arrow_7_s, R.drawable.arrow_7_m, R.drawable.arrow_7_l
    }, {
            R.drawable.arrow_8_s, R.drawable.arrow_8_m, R.drawable.arrow_8_l
    }, {
            R.drawable.arrow_9_s, R.drawable.arrow_9_m, R.drawable.arrow_9_l
    }, {
            R.drawable.arrow_10_s, R.drawable.arrow_10_m, R.drawable.arrow_10_l
    }, {
            R.drawable.arrow_11_s, R.drawable.arrow_11_m, R.drawable.arrow_11_l
    }, {
            R.drawable.arrow_12_s, R.drawable.arrow_12_m, R.drawable.arrow_12_l
    }, {
            R.drawable.arrow_13_s, R.drawable.arrow_13_m, R.drawable.arrow_13_l
    }, {
            R.drawable.arrow_14_s, R.drawable.arrow_14_m, R.drawable.arrow_14_l
    }, {
            R.drawable.arrow_15_s, R.drawable.arrow_15_m, R.drawable.arrow_15_l
    }};
    //红、绿、橙、黄、紫、蓝
    private static int[] SHAPE_COLORS = new int[]{
            0xffff0000, 0xff6ed500, 0xffff7503, 0xffffff00, 0xffFF00FF, 0xff0092ff
    };

    /**
     * Same values, in the same order, as the SHAPE_COLORS entries.
     */
    public static final int COLOR_RED = 0xffff0000;
    public static final int COLOR_GREEN = 0xff6ed500;
    public static final int COLOR_ORANGE = 0xffff7503;
    public static final int COLOR_YELLOW = 0xffffff00;
    public static final int COLOR_MAGENTA = 0xffFF00FF;
    public static final int COLOR_BLUE = 0xff0092ff;

    public ShapeStickerView(Context context) {
        super(context);
        // Tripling the inherited slop means a drawing drag must travel farther before a new shape
        // is created.
        touchSlop *= 3;
    }

    public ShapeStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop *= 3;
    }

    public ShapeStickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop *= 3;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The action is masked below so that pointer-index bits in multi-touch events still match
        // the plain action cases.
        int action = e.getAction();
        float currentPointX = e.getX();
        float currentPointY = e.getY();
        boolean flag = false;

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                //判断当前选中了哪一个对象
                Iterator it = stickerMap.keySet().iterator();
                // The loop does not stop at the first hit, so when several stickers match, the
                // last one in iteration order wins. Each hit deselects the previously chosen item
                // first.
                while (it.hasNext()) {
                    Integer key = (Integer) it.next();
                    StickerItem element = stickerMap.get(key);
                    // Handles are tested in order: the scale area first, then the rotate area,
                    // then the sticker body.
                    if (element.scaleDetectRect.contains(currentPointX, currentPointY)) {
                        if (currentItem != null) {
                            currentItem.selected = false;
                        }
                        currentItem = element;
                        currentItem.selected = true;
                        currentStatus = STATUS_SCALE;
                        oldX = currentPointX;
                        oldY = currentPointY;
                        flag = true;
                    } else if (element.rotateDetectRect.contains(currentPointX, currentPointY)) {
                        if (currentItem != null) {
                            currentItem.selected = false;
                        }
                        currentItem = element;
                        currentItem.selected = true;
                        currentStatus = STATUS_ROTATE;
                        oldX = currentPointX;
                        oldY = currentPointY;
                        flag = true;
                    } else {
                        RectF rect = element.helpBox;
                        //旋转当前touch point
                        float centerX = rect.left;
                        float centerY = rect.centerY();
                        float angle = 360.0F - element.rotateAngle;
                        float sin = (float) Math.sin(Math.toRadians(angle));
                        float cos = (float) Math.cos(Math.toRadians(angle));
                        float rotatedX = (currentPointX - centerX) * cos + centerX - (currentPointY - centerY) * sin;
                        float rotatedY = (currentPointX - centerX) * sin + centerY + (currentPointY - centerY) * cos;

                        if (element.helpBox.contains(rotatedX, rotatedY)) {
                            flag = true;
                            if (currentItem != null) {
                                currentItem.selected = false;
                            }
                            currentItem = element;
                            currentItem.selected = true;
                            currentStatus = STATUS_MOVE;
                            oldX = currentPointX;
                            oldY = currentPointY;
                        }
                    }
                }

                // The touch hit no sticker. An idle selection is cleared first. Then, if a shape
                // is chosen, drawing mode starts with currentItem null, so the first long enough
                // move creates the shape.
                if (!flag) {
                    if (currentItem != null && currentStatus == STATUS_IDLE) {
                        currentItem.selected = false;
                        currentItem = null;
                        invalidate();
                    }
                    //点击了空白区域，如果选中了楞形状或者箭头，就准备绘制
                    if (isShapeSelected()) {
                        currentStatus = STATUS_DRAW;
                        oldX = currentPointX;
                        oldY = currentPointY;
                        currentItem = null;
                        flag = true;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Moving translates the sticker by the delta since the last event, then advances
                // oldX/oldY so the next delta is incremental.
                if (currentStatus == STATUS_MOVE) {
                    float dx = currentPointX - oldX;
                    float dy = currentPointY - oldY;
                    flag = true;
                    if (currentItem != null) {
                        currentItem.moveBy(dx, dy);
                        invalidate();
                    }
                    oldX = currentPointX;
                    oldY = currentPointY;
                } else if (currentStatus == STATUS_SCALE) {
                    float dx = currentPointX - oldX;
                    float dy = currentPointY - oldY;
                    flag = true;
                    // dragTo gets both the previous and the current point. Its last argument is
                    // false for scaling and true in the rotate branch below. Stickers of other
                    // types are only redrawn.
                    if (currentItem != null) {
                        //改变图片的大小
                        if (currentItem instanceof RectOvalSticker) {
                            ((RectOvalSticker) currentItem).dragTo(oldX, oldY, currentPointX, currentPointY, false);
                        } else if (currentItem instanceof ArrowSticker) {
                            ((ArrowSticker) currentItem).dragTo(oldX, oldY, currentPointX, currentPointY, false);
                        }
                        invalidate();
                    }
                    oldX = currentPointX;
                    oldY = currentPointY;
                } else if (currentStatus == STATUS_ROTATE) {
                    //改变角度
                    float dx = currentPointX - oldX;
                    float dy = currentPointY - oldY;
                    flag = true;
                    if (currentItem != null) {
                        if (currentItem instanceof RectOvalSticker) {
                            ((RectOvalSticker) currentItem).dragTo(oldX, oldY, currentPointX, currentPointY, true);
                        } else if (currentItem instanceof ArrowSticker) {
                            ((ArrowSticker) currentItem).dragTo(oldX, oldY, currentPointX, currentPointY, true);
                        }
                        invalidate();
                    }
                    oldX = currentPointX;
                    oldY = currentPointY;
                } else if (currentStatus == STATUS_DRAW) {
                    //绘制形状
                    float dx = currentPointX - oldX;
                    float dy = currentPointY - oldY;
                    //移动很长一段距离后再开始绘制
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        // addShape sets currentItem, so every later move of this drag goes to
                        // updateShape instead of adding another sticker.
                        if (currentItem == null) {
                            addShape(shapeType, oldX, oldY, currentPointX, currentPointY);
                        } else {
                            updateShape(oldX, oldY, currentPointX, currentPointY);
                        }
                    } else if (currentItem != null) {
                        updateShape(oldX, oldY, currentPointX, currentPointY);
                    }
                    flag = true;
                } else {
                    // Any other status still consumes the move, so it is not passed on to
                    // handleTouchEvent.
                    flag = true;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
                // Up is left unconsumed so handleTouchEvent also sees it. A drawn shape is
                // committed from its start point to the last finger position.
                flag = false;
                if (currentStatus == STATUS_DRAW) {
                    finishShape(oldX, oldY, currentPointX, currentPointY);
                }
                currentStatus = STATUS_IDLE;
                if (currentItem != null) {
                    // Marking the item selected here makes a freshly drawn shape show as selected
                    // once the finger lifts.
                    currentItem.selected = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel leaves flag false, so the event is passed on to handleTouchEvent, and the
                // current selection is kept.
                currentStatus = STATUS_IDLE;
                break;
        }

        // The host activity is told after every event whether a selected sticker remains.
        if (context instanceof EditImageActivity) {
            ((EditImageActivity) context).onStickerSelected(currentItem != null && currentItem.selected);
        }
        //如果是遮盖等情况
        if (!flag) {
            // Touches not consumed above, such as taps on empty space with no shape chosen, go to
            // the inherited handler.
            flag = handleTouchEvent(e);
        }
        return flag;
    }

    private boolean isShapeSelected() {
        // Both a real type and an index are needed before a drag on empty space draws.
        return shapeType != ShapeType.INVALID && shapeIndex != INVALID_INDEX;
    }

    private Drawable getCurrentShapeDrawable() {
        // An out-of-range shapeIndex (such as -1 or anything past 15) or a null thicknessMode
        // throws inside the try. That exception, like any other here, ends in a null return.
        try {
            //因为每个形状有S，M,L三种
            int resId = SHAPE_DRAWABLES[shapeIndex][thicknessMode.ordinal()];
            if (resId > 0) {
                return getResources().getDrawable(resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addShape(ShapeType shapeType, float x1, float y1, float x2, float y2) {
        switch (shapeType) {
            case ARROW:
                currentItem = new ArrowSticker(context);
                ((ArrowSticker) currentItem).init(getCurrentShapeDrawable(), this, x1, y1, x2, y2);
                // The pre-increment gives each new sticker a key one above the previous count.
                stickerMap.put(++imageCount, currentItem);
                invalidate();
                break;
            case POINT:
                // Indexes above 5 draw ovals and the rest draw rectangles, and the colour wraps
                // through the six palette entries. Example: index 8 gives an oval coloured 8 % 6 =
                // 2, the third entry, and index 3 gives a rectangle in the fourth.
                RectOvalSticker.ShapeKind kind = shapeIndex > 5 ? RectOvalSticker.ShapeKind.OVAL : RectOvalSticker.ShapeKind.RECT;
                currentItem = new RectOvalSticker(context, kind, SHAPE_COLORS[shapeIndex % SHAPE_COLORS.length], thicknessMode);
                ((RectOvalSticker) currentItem).setPoints(this, x1, y1, x2, y2);
                stickerMap.put(++imageCount, currentItem);
                invalidate();
                break;
            default:
                break;
        }
    }

    /**
     * Only rectangle and oval stickers are reshaped here, from the fixed start point to the
     * current point, followed by a redraw.
     */
    private void updateShape(float x1, float y1, float x2, float y2) {
        if (currentItem instanceof ArrowSticker) {
        } else if (currentItem instanceof RectOvalSticker) {
            ((RectOvalSticker) currentItem).setPoints(this, x1, y1, x2, y2);
            invalidate();
        }
    }

    /**
     * Runs on ACTION_UP. No redraw happens here, because onTouchEvent invalidates right afterwards
     * while currentItem is set.
     */
    private void finishShape(float x1, float y1, float x2, float y2) {
        if (currentItem instanceof ArrowSticker) {
        } else if (currentItem instanceof RectOvalSticker) {
            ((RectOvalSticker) currentItem).commitPoints(this, x1, y1, x2, y2);
        }
    }

    /****
     * 删除贴纸
     */
    public void deleteSelected() {
        // Entries are matched by identity with currentItem. The loop breaks right after the
        // removal, so the iterator is not used again once the map has changed. If nothing matches,
        // nothing changes and no redraw happens.
        Iterator it = stickerMap.keySet().iterator();
        while (it.hasNext()) {
            Integer key = (Integer) it.next();
            if (stickerMap.get(key) == currentItem) {
                stickerMap.remove(key);

                currentStatus = STATUS_IDLE;
                currentItem = null;
                invalidate();
                break;
            }
        }
    }

    @Override
    public void reset() {
        // After the parent's reset, the shape choice is cleared so that empty-area touches stop
        // drawing. thicknessMode is kept as it was.
        super.reset();
        shapeType = ShapeType.INVALID;
        shapeIndex = INVALID_INDEX;
        currentItem = null;
    }
}

// Stand-in part of the image edit library (not served): a transparent layer over the edited image
// that holds and draws StickerItems, and lets them be selected, moved, resized and turned by touch.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.LinkedHashMap;

public class StickerView extends View {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_MOVE = 1;
    public static final int STATUS_SCALE = 2;
    public static final int STATUS_ROTATE = 3;
    public static final int STATUS_DRAW = 4;

    protected Context context;
    protected int touchSlop;
    protected final LinkedHashMap<Integer, StickerItem> stickerMap = new LinkedHashMap<>();
    protected StickerItem currentItem;
    protected int currentStatus = STATUS_IDLE;
    protected float oldX;
    protected float oldY;
    protected int imageCount;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : stickerMap.values()) {
            item.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouchEvent(event);
    }

    /** Selects the item under a press (the last one hit wins) and follows the drag of it. */
    protected boolean handleTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                StickerItem hit = null;
                int status = STATUS_IDLE;
                for (StickerItem item : stickerMap.values()) {
                    if (item.scaleDetectRect.contains(x, y)) {
                        hit = item;
                        status = STATUS_SCALE;
                    } else if (item.rotateDetectRect.contains(x, y)) {
                        hit = item;
                        status = STATUS_ROTATE;
                    } else if (item.contains(x, y)) {
                        hit = item;
                        status = STATUS_MOVE;
                    }
                }
                if (currentItem != null) currentItem.selected = false;
                currentItem = hit;
                currentStatus = status;
                if (hit != null) hit.selected = true;
                oldX = x;
                oldY = y;
                invalidate();
                return hit != null;
            case MotionEvent.ACTION_MOVE:
                if (currentItem == null || currentStatus == STATUS_IDLE) return false;
                if (currentStatus == STATUS_MOVE) {
                    currentItem.moveBy(x - oldX, y - oldY);
                } else {
                    currentItem.dragTo(oldX, oldY, x, y, currentStatus == STATUS_ROTATE);
                }
                oldX = x;
                oldY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentStatus = STATUS_IDLE;
                return false;
            default:
                return false;
        }
    }

    /** Removes every item. */
    public void reset() {
        stickerMap.clear();
        currentItem = null;
        currentStatus = STATUS_IDLE;
        invalidate();
    }
}

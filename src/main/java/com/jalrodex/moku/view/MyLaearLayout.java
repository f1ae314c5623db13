/*
 * Takes every touch and splits the width into count columns: touches in the first column go to
 * child 0, and the rest go to child 1 with x moved left by one column. It needs at least two
 * children.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLaearLayout extends LinearLayout {

   private int count =5;
    public MyLaearLayout(Context context) {
        super(context);
    }

    public MyLaearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLaearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true intercepts every gesture, so children get touches only through what
     * onTouchEvent forwards.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int wide = getWidth()/count;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (x<wide){
            getChildAt(0).dispatchTouchEvent(event);//将事件交给 0  viewgroup 处理
        } else{
            // setLocation edits the event in place; with width 500 and count 5, a touch at x 130
            // reaches child 1 at x 30.
            event.setLocation(x-wide,y);
            getChildAt(1).dispatchTouchEvent(event);

        }
        return true;

    }

    public void setCount(int count) {
        this.count = count;
    }
}

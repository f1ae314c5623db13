/*
 * TabLayout that draws red dots on the tabs whose index, written as a decimal string, is in the
 * list given to setRedPoints. Dots are drawn after the tabs so they sit on top. A tab's entry is
 * removed from that list as soon as that tab is the selected one during a draw, so its dot stays
 * gone.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.jalrodex.moku.Utils.ScreenUtils;

import java.util.List;

public class MyTabLayout extends TabLayout {

    private final float dotRadius ;//角标的半径
    private final float dotY ;//角标的纵坐标
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔
    private List<String> redPoints;

    public MyTabLayout(Context context) {
        this(context,null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FD0001"));//画笔颜色红色
        paint.setStyle(Paint.Style.FILL);// 填充类型
        dotRadius = ScreenUtils.dp2px(getContext(),3f);
        dotY = ScreenUtils.dp2px(getContext(),18);
    }

    //Canvas 画布
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(redPoints == null||redPoints.size()<1){
            return;
        }
        // 获取到整个TabLayout
        ViewGroup tableLayout = (ViewGroup) getChildAt(0);
        for (int i=0;i<tableLayout.getChildCount();i++){
            if (i==getSelectedTabPosition()){
                // The caller's list is edited here, so it must be mutable, and it loses the
                // selected index for good.
                redPoints.remove(String.valueOf(getSelectedTabPosition()));
            }else {
                if(redPoints.contains(String.valueOf(i))){
                    View tabView = tableLayout.getChildAt(i);
                    final int width = tabView.getMeasuredWidth();
                    final int hight = tabView.getMeasuredHeight();
                    // Assumes all tabs have equal width: the dot sits one diameter left of tab i's
                    // right edge, so width 200, i 1 and radius 9 px give cx 382.
                    final float cx = width*(i+1)-dotRadius*2;
                    canvas.drawCircle(cx,dotY,dotRadius,paint);
                }
            }
        }
    }

    public void setRedPoints(List<String> redPoints) {
        this.redPoints = redPoints;

    }
}

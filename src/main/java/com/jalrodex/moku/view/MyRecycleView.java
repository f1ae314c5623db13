/*
 * A RecyclerView whose height spec is always replaced by a large AT_MOST limit, so the height the
 * parent offers is ignored when measuring.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //参数1： 大小  整形的最大值右移两位
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2,MeasureSpec.AT_MOST);//至多模式
        // Shifting by two keeps the size inside the 30 bits that MeasureSpec leaves below its two
        // mode bits.
        super.onMeasure(widthSpec,heightSpec);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Grid layout manager whose onMeasure sizes the RecyclerView to its content rather than to the
 * space offered. For each row (or column, when horizontal) it adds one item's measured size, taken
 * through measureItem into the shared measuredSizes array. An EXACTLY spec keeps the size given.
 * measureItem always measures the view for position 0 and recycles it.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    private int[] measuredSizes = new int[2];
    final RecyclerView.State emptyState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        int itemCount = getItemCount();                //item总数
        int spanCount = getSpanCount();            //列数
        for (int i = 0; i < itemCount; i++) {
            // Vertical example: 7 items, spanCount 3, items 100×50. Rows start at i = 0, 3 and 6,
            // so height is 150 and width is 100, one item's width. Horizontal mirrors this with
            // the axes swapped.
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED)
                    , View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED)
                    , measuredSizes);
            //每一行的宽取第一个widthSize
            if (getOrientation() == HORIZONTAL) {
                //因为每行hieght一样，所以直接取一个item的measuredSize的height值就可以了
                if (i % spanCount == 0) {
                    width = width + measuredSizes[0];
                }

                if (i == 0) {
                    height = measuredSizes[1];
                }
            } else {
                //每一行的高取第一个heightSize
                if (i % spanCount == 0) {
                    height = height + measuredSizes[1];
                }

                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }
        // AT_MOST and UNSPECIFIED both use the summed size, with no clamp to the AT_MOST limit.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width, heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    //测量job
    private void measureItem(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] measuredDimension) {
        // Checks against emptyState, a State this manager creates, not the state passed to
        // onMeasure. When the check fails nothing is measured and measuredDimension keeps its
        // previous values, which start at zero.
        if (i >= emptyState.getItemCount()) {                    //避免数组越界
            return;
        }
        try {
            View view = recycler.getViewForPosition(0);//始终以第一个item的尺寸为准

            if (view == null) {
                return;
            }
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            // Subtracts this manager's padding and resolves the item's layout-param width and
            // height against the spec.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            // Margins count as part of each item's size.
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

}

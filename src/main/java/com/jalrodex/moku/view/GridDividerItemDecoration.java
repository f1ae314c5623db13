/*
 * Draws grid dividers for a RecyclerView laid out by GridLayoutManager or
 * StaggeredGridLayoutManager, and reserves the space they need. getItemOffsets gives each item a
 * right gap sized by the drawable from getHorizontalDivider and a bottom gap sized by the drawable
 * from getVerticalDivider, then drops the gap on the last column or last row. onDraw paints those
 * same drawables into the gaps. Both paths share the per-position size caches, and a
 * DividerProvider registered for a view type replaces the default drawables for items of that
 * type. The orientation field decides which axis counts as rows when edges are detected.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于GridLayoutManger的分割线
 */

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 横向排列
     */
    public static final int HORIZONTAL = 0;
    /**
     * 纵向排列
     */
    public static final int VERTICAL = 1;
    /**
     * 透明的Drawable
     */
    public static final Drawable TRANSPARENT_DRAWABLE = new ColorDrawable(0x00000000);
    /**
     * Theme attribute list with a single entry, so index 0 of the obtained TypedArray is the
     * theme's listDivider drawable.
     */
    private static final int[] ATTRS = new int[]{ android.R.attr.listDivider };
    /**
     * 当前的分割线方向
     */
    private int orientation;
    /**
     * 缓存横向分割线图片大小
     */
    private final SparseIntArray horizontalSizes = new SparseIntArray();
    /**
     * 缓存纵向分割线图片大小
     */
    private final SparseIntArray verticalSizes = new SparseIntArray();
    /**
     * 横向分割线图片
     */
    private Drawable horizontalDivider;
    /**
     * 纵向分割线图片
     */
    private Drawable verticalDivider;
    /**
     * 不同的view type对应的不同的drawable
     */
    private final SparseArray<DividerProvider> drawableProviders = new SparseArray<>();

    /**
     * Loads the theme divider before storing the orientation; without setHorizontalDivider or
     * setVerticalDivider calls, both directions use the theme drawable.
     */
    public GridDividerItemDecoration(Context context, int orientation) {
        loadDefaultDivider(context);
        setOrientation(orientation);
    }

    private void loadDefaultDivider(Context context) {
        // Resolves listDivider against the context's theme, so the default look follows whatever
        // theme the passed context carries.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        horizontalDivider = a.getDrawable(0);
        // Both fields start out pointing at the same Drawable instance; the setters below replace
        // them independently.
        verticalDivider = horizontalDivider;
        // The TypedArray must be returned to the framework pool once read; the drawable obtained
        // from it stays usable after this.
        a.recycle();
    }

    public void setVerticalDivider(Drawable verticalDivider) {
        this.verticalDivider = verticalDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Throws UnsupportedOperationException when the RecyclerView uses any other layout
        // manager.
        int spanCount = getSpanCount2(parent);
        int childCount = parent.getAdapter().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);

        // A size is computed only the first time a position is seen here; later layouts reuse the
        // cached value until the draw methods overwrite it.
        if (horizontalSizes.indexOfKey(itemPosition) < 0) {
            // The right gap uses the intrinsic height of the drawable from getHorizontalDivider,
            // because drawVerticalDividers paints that drawable as a strip whose width equals its
            // intrinsic height.
            horizontalSizes.put(itemPosition, getHorizontalDivider(parent, itemPosition).getIntrinsicHeight());
        }

        if (verticalSizes.indexOfKey(itemPosition) < 0) {
            verticalSizes.put(itemPosition, getVerticalDivider(parent, itemPosition).getIntrinsicHeight());
        }

        // The left and top stay 0, so each item only pushes away its right and bottom neighbours
        // and the outer left and top edges get no gap.
        outRect.set(0, 0, horizontalSizes.get(itemPosition), verticalSizes.get(itemPosition));

        // Example with VERTICAL, spanCount 3 and 10 items: isLastRow is true only for position 9,
        // so that item gets no bottom gap.
        if (isLastRow(itemPosition, spanCount, childCount)) {//如果是最后一行，则不需要绘制底部
            outRect.bottom = 0;
        }

        if (isLastColumn(itemPosition, spanCount, childCount)) {//如果是最后一列，则不需要绘制右边
            outRect.right = 0;
        }
    }

    /**
     * Runs before the children draw, so the dividers sit under the items; horizontal lines are
     * painted second and cover vertical ones where they cross.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        drawVerticalDividers(c, parent);//绘制纵向分割线

        drawHorizontalDividers(c, parent);//绘制横向分割线
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * 判断某个是否是最后一行
     *
     * @param pos       当前位置
     * @param spanCount 总列数
     * @param childCount 总数量
     * @return 是否是最后一行
     */
    private boolean isLastRow(int pos, int spanCount, int childCount) {
        // In VERTICAL mode rows run across, so the last row holds childCount % spanCount items, or
        // a full spanCount when that remainder is 0. Example: 10 items in 3 spans gives 1, so only
        // position 9 is last; 9 items gives 3, so positions 6 to 8 are last.
        if (orientation == VERTICAL) {
            int lastRowCount = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
            return pos >= childCount - lastRowCount;
        } else {
            // In HORIZONTAL mode the span count runs down each column, so every spanCount-th item
            // ends a "row". Example with spanCount 3: positions 2, 5, 8 return true.
            return (pos + 1) % spanCount == 0;
        }
    }

    public void setHorizontalDivider(Drawable horizontalDivider) {
        this.horizontalDivider = horizontalDivider;
    }

    /**
     * 判断某个是否是最后一列
     *
     * @param pos       当前位置
     * @param spanCount 总列数
     * @param childCount 总数量
     * @return 是否是最后一列
     */
    private boolean isLastColumn(int pos, int spanCount, int childCount) {
        // Mirror of isLastRow. In VERTICAL mode every spanCount-th item is at the right edge; in
        // HORIZONTAL mode the trailing partial group is the last column.
        if (orientation == VERTICAL) {
            return (pos + 1) % spanCount == 0;
        } else {
            int lastColumnCount = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
            return pos >= childCount - lastColumnCount;
        }
    }

    /**
     * 绘制横向的分割线
     */
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {

        // The line spans the parent's full content width between its paddings, not just the
        // child's width, so a row of items shares one continuous line.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int childPos = 0; childPos < childCount; childPos++) {
            final View child = parent.getChildAt(childPos);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final Drawable dvider = getVerticalDivider(parent, params.getViewAdapterPosition());
            // Starts below the child's bottom margin and adds its Y translation, so the line
            // follows items while they are animated.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + dvider.getIntrinsicHeight();
            // Refreshes the cached bottom size with the drawable's current height, so the next
            // getItemOffsets pass reserves a matching gap.
            verticalSizes.put(params.getViewAdapterPosition(), dvider.getIntrinsicHeight());
            dvider.setBounds(left, top, right, bottom);
            dvider.draw(c);
        }
    }

    /**
     * Only these two managers expose a span count here; any other layout manager stops the
     * decoration with an exception.
     */
    private int getSpanCount2(RecyclerView parent) {
        int spanCount;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            throw new UnsupportedOperationException("the GridDividerItemDecoration can only be used in the RecyclerView which use a GridLayoutManager or StaggeredGridLayoutManager");
        }
        return spanCount;
    }

    /**
     * 绘制纵向的分割线
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {

        // Vertical strips cover the parent's full content height between its top and bottom
        // paddings.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int childPos = 0; childPos < childCount; childPos++) {
            final View child = parent.getChildAt(childPos);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final Drawable divider = getHorizontalDivider(parent, params.getViewAdapterPosition());
            // Placed right of the child's right margin, shifted by its X translation; the width
            // comes from the drawable's intrinsic height, matching the right gap set in
            // getItemOffsets.
            final int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + divider.getIntrinsicHeight();
            // Keeps the right-gap cache in step with the drawable drawn at this position.
            horizontalSizes.put(params.getViewAdapterPosition(), divider.getIntrinsicHeight());
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 获取纵向的Drawable
     */
    private Drawable getVerticalDivider(RecyclerView parent, int adapterPosition) {
        // Looks up the adapter view type at this position; a provider registered for that type
        // fully replaces the default drawable, while types without a provider fall back to
        // verticalDivider.
        Drawable drawable = verticalDivider;

        final int type = parent.getAdapter().getItemViewType(adapterPosition);
        final DividerProvider provider = drawableProviders.get(type);
        if (provider != null) {
            drawable = provider.getVerticalDrawable(parent, adapterPosition);
        }
        return drawable;
    }

    /**
     * 获取横向的Drawable
     */
    private Drawable getHorizontalDivider(RecyclerView parent, int adapterPosition) {
        // Same lookup as getVerticalDivider, but it returns the horizontal drawable, which ends up
        // sizing and drawing the gap to the right of items.
        Drawable drawable = horizontalDivider;

        final int type = parent.getAdapter().getItemViewType(adapterPosition);
        final DividerProvider provider = drawableProviders.get(type);
        if (provider != null) {
            drawable = provider.getHorizontalDrawable(parent, adapterPosition);
        }
        return drawable;
    }

    /**
     * A later call with the same view type replaces the earlier provider.
     */
    public void setDrawableProvider(int itemViewType, DividerProvider provider) {
        drawableProviders.put(itemViewType, provider);
    }

    /**
     * Supplies per-position drawables for one view type; the result's intrinsic height sets the
     * gap size, so it must report a usable intrinsic height.
     */
    public interface DividerProvider {
        /**
         * 提供纵向的Drawable
         *
         * @param parent          父RecyclerView
         * @param adapterPosition 当前位置
         * @return 对应位置的纵向Drawable
         */
        Drawable getVerticalDrawable(RecyclerView parent, int adapterPosition);

        /**
         * 提供横向的Drawable
         *
         * @param parent          父RecyclerView
         * @param adapterPosition 当前位置
         * @return 对应位置的横向Drawable
         */
        Drawable getHorizontalDrawable(RecyclerView parent, int adapterPosition);
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface DividerOrientation {
    }
}

/*
 * Reserves right and bottom spacing around items in a GridLayoutManager or
 * StaggeredGridLayoutManager grid, without drawing anything. getItemOffsets takes the two sizes
 * from the constructor values, or, once any OffsetProvider is registered, from the provider for
 * the item's view type. It then zeroes the bottom on the last row and the right on the last
 * column. orientation decides which axis the span count runs along when those edges are found.
 */
package com.jalrodex.moku.view;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 横向排列
     */
    public static final int HORIZONTAL = 0;
    /**
     * 纵向排列
     */
    public static final int VERTICAL = 1;

    /**
     * 当前的分割线方向
     */
    private int orientation;

    /**
     * Fixed spacing in pixels, used only while no OffsetProvider is registered.
     */
    private int bottomOffset;
    private int rightOffset;

    /**
     * 不同的view type对应的不同的偏移量
     */
    private final SparseArray<OffsetProvider> offsetProviders = new SparseArray<>();

    /**
     * Sizes are applied as given, so they must already be pixel values.
     */
    public GridOffsetsItemDecoration(int orientation, int bottomOffset, int rightOffset) {
        setOrientation(orientation);
        this.bottomOffset = bottomOffset;
        this.rightOffset = rightOffset;
    }

    public void setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Throws UnsupportedOperationException unless the layout manager is one of the two grid
        // types.
        int spanCount = getSpanCount3(parent);
        int childCount = parent.getAdapter().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);

        // Left and top stay 0, so items are separated only by space on their right and bottom
        // sides.
        outRect.set(0, 0, getRightOffset(parent, view), getBottomOffset(parent, view));

        if (isLastRow(itemPosition, spanCount, childCount)) {//如果是最后一行，则不需要绘制底部
            outRect.bottom = 0;
        }

        if (isLastColumn(itemPosition, spanCount, childCount)) {//如果是最后一列，则不需要绘制右边
            outRect.right = 0;
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    private int getRightOffset(RecyclerView parent, View view) {
        // Registering any provider turns off the fixed offset for every type. Example: with a
        // provider only for type 1, an item of type 2 gets 0 here, not rightOffset.
        if (offsetProviders.size() == 0) {
            return rightOffset;
        }
        final int position = parent.getChildAdapterPosition(view);
        final int type = parent.getAdapter().getItemViewType(position);
        final OffsetProvider provider = offsetProviders.get(type);
        if (provider != null) {
            return provider.getRightOffset(parent, position);
        }
        return 0;
    }

    /**
     * Follows the same rule as getRightOffset: fixed bottomOffset with no providers, otherwise the
     * type's provider or 0.
     */
    private int getBottomOffset(RecyclerView parent, View view) {
        if (offsetProviders.size() == 0) {
            return bottomOffset;
        }
        final int position = parent.getChildAdapterPosition(view);
        final int type = parent.getAdapter().getItemViewType(position);
        final OffsetProvider provider = offsetProviders.get(type);
        if (provider != null) {
            return provider.getBottomOffset(parent, position);
        }
        return 0;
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
        // VERTICAL: every spanCount-th position ends a row and so sits in the last column, e.g.
        // positions 3 and 7 with spanCount 4. HORIZONTAL: the trailing partial group, or a full
        // spanCount when items divide evenly, is the last column.
        if (orientation == VERTICAL) {
            return (pos + 1) % spanCount == 0;
        } else {
            int lastColumnCount = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
            return pos >= childCount - lastColumnCount;
        }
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
        // VERTICAL example: 7 items in 4 spans leaves 3 in the final row, so positions 4 to 6 lose
        // their bottom gap. HORIZONTAL: each spanCount-th position ends a column and counts as the
        // last row.
        if (orientation == VERTICAL) {
            int lastRowCount = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
            return pos >= childCount - lastRowCount;
        } else {
            return (pos + 1) % spanCount == 0;
        }
    }
    private int getSpanCount3(RecyclerView parent) {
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
     * Registering replaces any earlier provider for the same view type and switches all items to
     * provider-based offsets.
     */
    public void setOffsetProvider(int itemViewType, OffsetProvider provider) {
        offsetProviders.put(itemViewType, provider);
    }

    public interface OffsetProvider {
        int getRightOffset(RecyclerView parent, int adapterPosition);
        int getBottomOffset(RecyclerView parent, int adapterPosition);
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface OrientationType {
    }
}

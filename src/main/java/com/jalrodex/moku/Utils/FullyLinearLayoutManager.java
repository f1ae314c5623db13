package com.jalrodex.moku.Utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for lists inside a scroll view or another list. It keeps
 * RecyclerView's auto-measure on: when the parent leaves the height open (wrap_content in a
 * scrolling parent), every child is measured and laid out, and the list takes their whole height.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}

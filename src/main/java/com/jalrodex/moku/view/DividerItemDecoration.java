package com.jalrodex.moku.view;

import android.content.Context;

/**
 * RecyclerView divider (the theme's list divider) between items, for the given orientation
 * (1 = vertical).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}

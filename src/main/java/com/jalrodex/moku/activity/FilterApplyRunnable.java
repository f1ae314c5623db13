/*
 * Applies one PagerItemView filter type, posted from ToolFilterClickListener, to ToolActivity's
 * current page. When the toggle button is checked, it also applies the filter to every other page
 * in pagerItems.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.PagerItemView;

class FilterApplyRunnable implements Runnable {
    final ToolFilterClickListener filterClickListener;
    final PagerItemView.FilterType filterType;

    FilterApplyRunnable(ToolFilterClickListener toolFilterClickListener, PagerItemView.FilterType filterType) {
        this.filterClickListener = toolFilterClickListener;
        this.filterType = filterType;
    }

    @Override
    public void run() {
        this.filterClickListener.toolActivity.currentItemView.applyFilter(this.filterType);
        // When checked, the filter is applied to every page as well
        if (this.filterClickListener.toolActivity.toggleButton.isChecked()) {
            for (int i = 0; i < this.filterClickListener.toolActivity.pagerItems.size(); i++) {
                PagerItemView item = (PagerItemView) this.filterClickListener.toolActivity.pagerItems.get(i);
                // The current page is skipped because it was filtered above, so no page gets the
                // filter twice.
                if (item != this.filterClickListener.toolActivity.currentItemView) {
                    item.applyFilter(this.filterType);
                }
            }
        }
    }
}

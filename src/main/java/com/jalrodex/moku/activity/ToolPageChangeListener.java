/*
 * Keeps the tool screen in step with its pager. On each page selection it updates the counter text
 * and clears the edit state on every page view except the current one.
 */
package com.jalrodex.moku.activity;

import androidx.viewpager.widget.ViewPager;

import com.jalrodex.moku.view.PagerItemView;

/**
 * 翻页显示对应的图片编号
 */

class ToolPageChangeListener implements ViewPager.OnPageChangeListener {
    final ToolActivity activity;

    ToolPageChangeListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the third of five pages shows 3/5.
        activity.countText.setText((position + 1) + "/" + activity.images.size());
        for (int i = 0; i < activity.pagerItems.size(); i++) {
            PagerItemView view = (PagerItemView) activity.pagerItems.get(i);
            // This is an identity check: only the exact currentItemView instance keeps its edit
            // state.
            if (view != activity.currentItemView) {
                view.clearEditState();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

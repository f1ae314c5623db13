/*
 * Keeps the browse fragment's dot indicator in step with the ViewPager, while scroll and state
 * callbacks do nothing.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalrodex.moku.R;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageBrowseFragment fragment;
    ImagePageChangeListener(ImageBrowseFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        View indicator;
        // Each child of indicatorLayout is one page's dot, in page order. With three dots and
        // position 1, the middle dot turns red and the outer two turn white.
        for (int i = 0; i < fragment.indicatorLayout.getChildCount(); i++) {
            indicator = fragment.indicatorLayout.getChildAt(i);
            if (i == position) {
                indicator.setBackgroundResource(R.drawable.arl_red_dot);
            } else {
                indicator.setBackgroundResource(R.drawable.arl_white_dot);
            }
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

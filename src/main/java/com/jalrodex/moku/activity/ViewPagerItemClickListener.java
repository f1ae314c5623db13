/*
 * Ties the business screen's tag list to its view pager: tapping the tag at a position shows the
 * page at the same index.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * description：点击标签切换viewpager页面
 */

class ViewPagerItemClickListener implements AdapterView.OnItemClickListener{
    final WechatBusinessActicity activity;

    ViewPagerItemClickListener(WechatBusinessActicity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list position is used as the page index directly, so tags and pages must stay in the
        // same order; false switches pages without the smooth-scroll animation.
        activity.vp.setCurrentItem(i, false);
    }
}

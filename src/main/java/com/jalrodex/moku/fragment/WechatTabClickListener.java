/*
 * Tapping a tab shows the ViewPager page with the same index, jumping there without a smooth
 * scroll because the second argument is false.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.AdapterView;

class WechatTabClickListener implements AdapterView.OnItemClickListener {
    final WechatBusinessActivity activity;

    WechatTabClickListener(WechatBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.vp.setCurrentItem(position, false);
    }
}

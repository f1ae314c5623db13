/*
 * Switches the activity's tab_viewpager to the page matching the clicked tab item's position, with
 * smooth scrolling turned off by the false argument.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

class OrderTemplateTabItemClickListener implements AdapterView.OnItemClickListener {
    final OrderTemplateActivity activity;

    OrderTemplateTabItemClickListener(OrderTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.tab_viewpager.setCurrentItem(position, false);
    }
}

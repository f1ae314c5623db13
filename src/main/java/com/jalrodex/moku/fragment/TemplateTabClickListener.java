/*
 * Switches the template pager to the tapped category without a scroll animation, updates the
 * category title, and stores the index in selectedTabIndex.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.AdapterView;

class TemplateTabClickListener implements AdapterView.OnItemClickListener {
    final TemplateFragment fragment;

    TemplateTabClickListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.tabViewPager.setCurrentItem(position, false);
        fragment.refreshCategoryTitle(position);
        fragment.selectedTabIndex = position;
    }
}

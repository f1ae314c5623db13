/*
 * Tapping a template category switches the pager to that page without animation, marks the
 * category read and stores it as selected. For this to work, list positions and pager page indexes
 * must match.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

class TemplateCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final TemplateActivity activity;

    TemplateCategoryItemClickListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.viewPager.setCurrentItem(i, false);
        activity.markCategoryRead(i);
        activity.selectedPosition = i;
    }
}

package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A category title shows its page of packages and loses its red tip.
 */
class StickerPageSelectListener implements AdapterView.OnItemClickListener {
    final StickerActivity activity;

    StickerPageSelectListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.tabViewPager.setCurrentItem(position, false);
        activity.currentTab = position;
        activity.refreshCategoryBadge(position);
    }
}

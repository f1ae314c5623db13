/*
 * Scrolls the activity's layoutManager so the item two places after the clicked position lands
 * gridHeight pixels from the start. For example, clicking position 0 brings item 2 into view.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

class WikiItemClickListener implements AdapterView.OnItemClickListener {
    final WikiTeamDetailActivity activity;

    WikiItemClickListener(WikiTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.layoutManager.scrollToPositionWithOffset(position + 2, activity.gridHeight);
    }
}

/*
 * Fills the search box with the tapped history entry and moves the cursor to its end. position
 * indexes historyNames directly, so the tag view must list the entries in that list's order.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MultipleTextView;

class SearchRecentItemClickListener implements MultipleTextView.OnItemClickListener {
    final SearchActivity activity;

    SearchRecentItemClickListener(SearchActivity activity){

        this.activity=activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.etSerch.setText(activity.historyNames.get(position));
        activity.etSerch.setSelection(activity.historyNames.get(position).length());
    }
}

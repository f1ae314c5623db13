/*
 * Copies the tapped hot-search name into the search field and places the cursor after its last
 * character; a 4-character name puts the cursor at 4.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MultipleTextView;

class SearchHistoryItemClickListener implements MultipleTextView.OnItemClickListener {
    final SearchActivity activity;

    SearchHistoryItemClickListener(SearchActivity activity){

        this.activity=activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.etSerch.setText(activity.hotSearchNames.get(position));
        activity.etSerch.setSelection(activity.hotSearchNames.get(position).length());
    }
}

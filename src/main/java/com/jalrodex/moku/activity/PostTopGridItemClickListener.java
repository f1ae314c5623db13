/*
 * Handles any item click in PostTopSettingActivity's first grid. It checks item 0 and then clears
 * all choices, so the grid ends with nothing checked, whichever item was tapped.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

class PostTopGridItemClickListener implements AdapterView.OnItemClickListener {
    final PostTopSettingActivity postTopActivity;

    PostTopGridItemClickListener(PostTopSettingActivity activity) {
        this.postTopActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.postTopActivity.mFirstGridView.setItemChecked(0,true);
        this.postTopActivity.mFirstGridView.clearChoices();
    }
}

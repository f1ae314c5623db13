/*
 * On any item click, checks the first item of the activity's second grid and then clears every
 * choice in that grid.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

class PostTopItemClickListener implements AdapterView.OnItemClickListener {
    final PostTopSettingActivity activity;

    PostTopItemClickListener(PostTopSettingActivity postTopSettingActivity) {
        this.activity = postTopSettingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // setItemChecked is followed at once by clearChoices, so the grid ends with nothing
        // checked.
        this.activity.mSecondGridView.setItemChecked(0, true);
        this.activity.mSecondGridView.clearChoices();
    }
}

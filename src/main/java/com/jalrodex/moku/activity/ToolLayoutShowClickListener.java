/*
 * Shows the third menu row, marks the clicked view as selected within its layout, then asks the
 * activity to show the color menu for that layout and view.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolLayoutShowClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolLayoutShowClickListener(ToolActivity activity,LinearLayout layout){

        this.activity=activity;
        this.layout=layout;
    }

    @Override
    public void onClick(View v) {
        activity.thirdMenuScroll.setVisibility(View.VISIBLE);

        activity.markSelected(v, layout);
        activity.showColorMenu(layout, v);
    }
}

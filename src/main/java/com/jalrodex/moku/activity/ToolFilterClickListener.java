/*
 * Reacts to a filter button in ToolActivity: it logs a click event, marks the button selected and
 * posts a FilterApplyRunnable carrying the FilterType stored in the button's tag.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.view.PagerItemView;

class ToolFilterClickListener implements View.OnClickListener {
    final ToolActivity toolActivity;
    final LinearLayout menuLayout;

    ToolFilterClickListener(ToolActivity toolActivity, LinearLayout linearLayout) {
        this.toolActivity = toolActivity;
        this.menuLayout = linearLayout;
    }

    @Override
    public void onClick(View v) {
        CustomEventUtils.recordClick("filter", "type=\"filter\"", null, null, false, null, null);
        this.toolActivity.markSelected(v, this.menuLayout);
        View task = v;
        PagerItemView.FilterType filterTpe = (PagerItemView.FilterType) v.getTag();
        // Posting to the view's message queue runs the filter after this click handler returns;
        // the tag must hold a FilterType or the cast throws.
        task.post(new FilterApplyRunnable(this,filterTpe));
    }
}

/*
 * Moves a HeaderView from the activity's header layout into its team layout and enlarges it when
 * the header's add action fires.
 */
package com.jalrodex.moku.activity;

import android.view.ViewGroup;

import com.jalrodex.moku.view.HeaderView;

class BuildEntryHeaderResizeListener implements HeaderView.AddHeaderListener {
    final BuildEntryActivity activity;
    final HeaderView view;

    BuildEntryHeaderResizeListener(BuildEntryActivity buildEntryActivity, HeaderView view) {
        activity = buildEntryActivity;
        this.view = view;
    }

    @Override
    public void onClick() {
        // Removing the view from both parents first keeps addView from throwing on a view that
        // already has a parent, and a repeat click just re-appends it at the end of teamLayout.
        activity.headerLayout.removeView(view);
        activity.teamLayout.removeView(view);
        activity.teamLayout.addView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -1;
        // The height is a fixed 2000 pixels, not a wrap or match setting.
        layoutParams.height = 2000;
        view.setLayoutParams(layoutParams);
    }
}

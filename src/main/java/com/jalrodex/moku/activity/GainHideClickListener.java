/*
 * Hides both the gain section and its delete control of the given BuildBrandActivity on any click,
 * setting them GONE so they also stop taking layout space.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class GainHideClickListener implements View.OnClickListener {
    final BuildBrandActivity activity;

    GainHideClickListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llGain.setVisibility(View.GONE);
        activity.delGain.setVisibility(View.GONE);
    }
}

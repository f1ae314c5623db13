/*
 * Closes the tool screen's third-level menu and marks the tapped view selected within its layout.
 * It then resets the current page's stickers, using the page list and the toggle button's checked
 * state.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

class ToolHideLayoutClickListener implements View.OnClickListener {
    final ToolActivity activity;

    final LinearLayout layout;

    ToolHideLayoutClickListener(ToolActivity toolActivity,LinearLayout linearLayout) {
        this.activity = toolActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        this.activity.thirdMenuScroll.setVisibility(View.GONE);
        this.activity.markSelected(view, this.layout);
        this.activity.currentItemView.resetSticker(this.activity.pagerItems, this.activity.toggleButton.isChecked());
    }
}

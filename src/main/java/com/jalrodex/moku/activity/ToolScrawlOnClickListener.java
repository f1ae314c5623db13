/*
 * Turns scrawl mode on for the sticker frame of every page. It then marks the tapped option and
 * shows the given second layout as the tool screen's third-level menu.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrodex.moku.view.PagerItemView;

class ToolScrawlOnClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;
    final LinearLayout secondLayout;

    ToolScrawlOnClickListener(ToolActivity toolActivity, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.activity = toolActivity;
        this.layout = linearLayout;
        this.secondLayout = linearLayout2;
    }
    @Override
    public void onClick(View view) {
        // Loops over all pages, not only the current one, so every page ends with scrawl on.
        for (int i = 0; i < this.activity.pagerItems.size(); i++) {
            ((PagerItemView) this.activity.pagerItems.get(i)).getStickerFrame().setScrawl(true);
        }
        this.activity.markSelected(view, this.layout);
        // Emptying the menu first means secondLayout is never added while it still sits in this
        // container, which addView would reject.
        this.activity.thirdMenuLayout.removeAllViews();
        this.activity.thirdMenuLayout.addView(this.secondLayout);
        this.activity.thirdMenuScroll.setVisibility(View.VISIBLE);
    }
}

/*
 * Marks the tapped view as selected within menuLayout and sets the scrawl flag on the sticker
 * frame of every page in pagerItems. Mode 0 turns the flag off on all pages, and any other mode
 * turns it on.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrodex.moku.view.PagerItemView;

class ToolLineModeClickListener implements View.OnClickListener {
    final int filterMode;

    final ToolActivity toolActivity;

    final LinearLayout menuLayout;

    ToolLineModeClickListener(ToolActivity toolActivity, LinearLayout menuLayout, int filterMode) {
        this.toolActivity = toolActivity;
        this.menuLayout = menuLayout;
        this.filterMode = filterMode;
    }

    @Override
    public void onClick(View v) {
        ToolActivity toolActivity = this.toolActivity;
        toolActivity.markSelected(v, this.menuLayout);
        // With mode 0, every frame gets setScrawl(false) and the method returns early, so the
        // second loop never turns them back on. With 1 or -1, every frame gets true.
        if (this.filterMode == 0) {
            for (int i = 0; i < this.toolActivity.pagerItems.size(); i++) {
                PagerItemView itemView = (PagerItemView) this.toolActivity.pagerItems.get(i);
                itemView.getStickerFrame().setScrawl(false);
            }
            return;
        }
        for (int i2 = 0; i2 < this.toolActivity.pagerItems.size(); i2++) {
            PagerItemView itemView2 = (PagerItemView) this.toolActivity.pagerItems.get(i2);
            itemView2.getStickerFrame().setScrawl(true);
        }
    }
}

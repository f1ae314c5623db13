/*
 * Refreshes sticker selection across the tool screen's pages. With the toggle checked and a
 * sticker selected on the current page, each page holding a sticker with that id makes it current
 * and refreshes. Otherwise only the current page refreshes.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.PagerItemView;
import com.xiaopo.flying.sticker.tools.BaseStickerView;

import java.util.ArrayList;

class ToolStickerSelectListener implements View.OnClickListener {
    final ToolActivity activity;

    ToolStickerSelectListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.toggleButton.isChecked()) {
            if (activity.currentItemView.getCurrentStickerView() != null) {
                String id = activity.currentItemView.getCurrentStickerView().getStickerId();
                // Matching is by sticker id over all pages, so the current page's own sticker also
                // matches and is refreshed in this loop.
                for (int i = 0; i < activity.pagerItems.size(); i++) {
                    PagerItemView pagerItemView = (PagerItemView) activity.pagerItems.get(i);
                    ArrayList<BaseStickerView> views = pagerItemView.getmViews();
                    for (int j = 0; j < views.size(); j++) {
                        if (id.equals(views.get(j).getStickerId())) {
                            pagerItemView.setmCurrentStickerView(views.get(j));
                            pagerItemView.refresh();
                            // Only the first match on a page is used; later views on that page
                            // with the same id are not checked.
                            break;
                        }
                    }
                }
            } else {
                activity.currentItemView.refresh();
            }
        } else {
            activity.currentItemView.refresh();
        }
    }
}

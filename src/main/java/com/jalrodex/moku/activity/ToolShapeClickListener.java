/*
 * Switches the sticker frame on each pager page to circle shape mode when a shape tool is tapped,
 * after marking the tapped view as selected within its layout.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrodex.moku.view.PagerItemView;
import com.xiaopo.flying.sticker.tools.Sticker;

class ToolShapeClickListener implements View.OnClickListener {
    final ToolActivity activity;

    final LinearLayout layout;

    ToolShapeClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        activity.markSelected(view, layout);
        for (int i = 0; i < activity.pagerItems.size(); i++) {
            PagerItemView itemView = (PagerItemView) activity.pagerItems.get(i);
            // Scrawl and mLooked are switched off on each frame before its shape mode is set, so
            // every page leaves those modes together.
            itemView.getStickerFrame().setScrawl(false);
            itemView.getStickerFrame().setmLooked(false);
            itemView.getStickerFrame().setShapeMode(Sticker.ShapeMode.CIRCLE);
        }
    }
}

/*
 * Sets a sticker-frame bitmap at one menu position on every page in ToolActivity.pagerItems. Most
 * positions share the clicked ImageView's bitmap across all pages. The last two positions instead
 * give each page its own mutable ARGB_8888 copy of that page's current primary bitmap.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrodex.moku.view.PagerItemView;

class ToolStickerFillClickListener implements View.OnClickListener {
    final ToolActivity toolActivity;
    final LinearLayout menuLayout;
    final int position;

    ToolStickerFillClickListener(ToolActivity toolActivity, LinearLayout linearLayout, int i) {
        this.toolActivity = toolActivity;
        this.menuLayout = linearLayout;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.toolActivity.markSelected(v, this.menuLayout);
        // The clicked view must be an ImageView holding a BitmapDrawable, or these casts throw.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
        // The last two entries use a copy of each page's own picture instead of the clicked image
        if (this.position == this.menuLayout.getChildCount() - 1 || this.position == this.menuLayout.getChildCount() - 2) {
            // With 8 children, positions 7 and 6 take this per-page branch, while position 5
            // shares the clicked bitmap.
            for (int i = 0; i < this.toolActivity.pagerItems.size(); i++) {
                PagerItemView item = (PagerItemView) this.toolActivity.pagerItems.get(i);
                item.getStickerFrame().setBitmap(item.getCurrentPrimaryBitmap().copy(Bitmap.Config.ARGB_8888, true), this.position);
            }
            return;
        }
        // Here one Bitmap object is shared by all pages, unlike the per-page copies above.
        for (int i2 = 0; i2 < this.toolActivity.pagerItems.size(); i2++) {
            ((PagerItemView) this.toolActivity.pagerItems.get(i2)).getStickerFrame().setBitmap(bitmap, this.position);
        }
    }
}

/*
 * Closes StickerDetailActivity by calling finish when the view it is attached to is clicked, and
 * keeps no other state.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class StickerDetailCloseListener implements View.OnClickListener {
    final StickerDetailActivity stickerDetailActivity;

    StickerDetailCloseListener(StickerDetailActivity activity) {
        this.stickerDetailActivity = activity;
    }

    @Override 
    public void onClick(View v) {
        this.stickerDetailActivity.finish();
    }
}

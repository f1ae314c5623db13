/*
 * Starts the activity's zip download on click by calling StickerDetailActivity.downloadImageZip,
 * holding only the activity reference.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class StickerDetailSubmitListener implements View.OnClickListener {
    final StickerDetailActivity stickerDetailActivity;

    StickerDetailSubmitListener(StickerDetailActivity activity) {
        this.stickerDetailActivity = activity;
    }

    @Override 
    public void onClick(View v) {
        this.stickerDetailActivity.downloadImageZip();
    }
}

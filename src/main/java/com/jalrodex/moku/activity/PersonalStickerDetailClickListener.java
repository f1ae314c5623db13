/*
 * Starts the sticker package download on the detail screen when the button is tapped; all the work
 * is in downloadPackage.
 */
package com.jalrodex.moku.activity;

import android.view.View;

/**
 * 下载贴图包
 */

class PersonalStickerDetailClickListener implements View.OnClickListener {
    final PersonalStickerDetailActivity activity;

    PersonalStickerDetailClickListener(PersonalStickerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadPackage();
    }
}

/*
 * Starts PersonalStickerActivity from the held PersonalServiceActivity when clicked.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

/**
 * Personal customization, the stickers card: opens the personal stickers.
 */
class OpenStickerClickListener implements View.OnClickListener {
    final PersonalServiceActivity activity;

    OpenStickerClickListener(PersonalServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity is both the Intent's context and the caller, and the Intent carries no
        // extras.
        activity.startActivity(new Intent(activity, PersonalStickerActivity.class));
    }
}

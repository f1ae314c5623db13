/*
 * Dialog button handler that removes the stored authorization for one social platform by calling
 * deleteOauth on the personal-info activity.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareLoginClickListener implements MokuAlertDialog.ButtonClickListener {

    final PersonalInfoActivity activity;
    /**
     * Fixed at construction, so each dialog button acts on the platform it was created for.
     */
    final SHARE_MEDIA media;

    ShareLoginClickListener(PersonalInfoActivity activity, SHARE_MEDIA media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        activity.deleteOauth(media);
    }
}

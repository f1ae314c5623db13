/*
 * Forwards a click on the view it is attached to into AnnouncementActivity.submitNotice, and keeps
 * no state beyond that activity reference.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class AnnouncementClickListener implements View.OnClickListener {
    final AnnouncementActivity announcementActivity;

    AnnouncementClickListener(AnnouncementActivity activity) {
        this.announcementActivity = activity;
    }

    @Override 
    public void onClick(View v) {
        this.announcementActivity.submitNotice();
    }
}

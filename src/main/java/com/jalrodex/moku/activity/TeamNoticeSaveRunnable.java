/*
 * Stores false under is_first_enter in the showTeamNotice preferences. It uses the activity
 * reached through the announcement listener as the context.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.SharedPrefsUtils;

class TeamNoticeSaveRunnable implements Runnable {
    final AnnouncementResponseListener listener;


    TeamNoticeSaveRunnable(AnnouncementResponseListener announcementResponseListener) {
        this.listener = announcementResponseListener;
    }

    @Override
    public void run() {
        SharedPrefsUtils.put(this.listener.announcementActivity.activity, "showTeamNotice", "is_first_enter", Boolean.valueOf(false));
    }
}

/*
 * Completes an announcement request. On success it posts an AccountChangeEvent on the default
 * EventBus for any subscribers, then closes AnnouncementActivity. A failure is ignored, and the
 * screen stays open.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class AnnouncementSuccessListener implements NetWorkUtils.OnResponseListener {
    final AnnouncementActivity announcementActivity;

    AnnouncementSuccessListener(AnnouncementActivity activity) {
        this.announcementActivity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int operateType) {
        EventBus.getDefault().post(new AccountChangeEvent());
        this.announcementActivity.finish();
    }

    @Override
    public void onFailure(Exception e, int operateType) {
    }
}

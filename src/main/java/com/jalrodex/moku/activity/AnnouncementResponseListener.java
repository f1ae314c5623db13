/*
 * Handles the server reply to an announcement request on AnnouncementActivity, and both outcomes
 * first dismiss the loading dialog. A reply whose body contains "true" puts the original text into
 * etContent, shows tvSure, hides tvContent and queues TeamNoticeSaveRunnable on the UI thread. Any
 * other reply shows the original text read-only in tvContent.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.ApiException;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class AnnouncementResponseListener implements NetWorkUtils.OnResponseListener {
    final AnnouncementActivity announcementActivity;

    AnnouncementResponseListener(AnnouncementActivity announcementActivity) {
        this.announcementActivity = announcementActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int tag) {
        LoadingDialogUtils.dismiss();
        // This is a plain substring test, so a body with "true" anywhere in it, even inside a
        // longer word, takes this branch.
        if (responseMessage.getResponse().contains("true")) {
            this.announcementActivity.tvSure.setVisibility(View.VISIBLE);
            this.announcementActivity.etContent.setText(this.announcementActivity.originalContent);
            this.announcementActivity.tvContent.setVisibility(View.GONE);
            this.announcementActivity.runOnUiThread(new TeamNoticeSaveRunnable(this));
            return;
        }
        // In this branch the edit field is hidden and tvContent shows originalContent.
        this.announcementActivity.tvContent.setVisibility(View.VISIBLE);
        this.announcementActivity.etContent.setVisibility(View.GONE);
        this.announcementActivity.tvContent.setText(this.announcementActivity.originalContent);
    }

    @Override
    public void onFailure(Exception e, int code) {
        LoadingDialogUtils.dismiss();
        // Only ApiException messages reach the user as a toast; any other failure just closes the
        // dialog.
        if (e instanceof ApiException) {
            MessageUtils.showToast(e.getMessage());
        }
    }
}

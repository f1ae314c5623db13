/*
 * Handles the answer to PostTopSettingActivity's pin-to-top request, and both outcomes dismiss the
 * loading dialog. On success it also shows a toast and posts a DeleteEvent on the default
 * EventBus. It then finishes every activity held by ActivityStack.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.ActivityStack;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.DeleteEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class PostTopSettingPinResponseListener extends DefaultResponseListener {
   final  PostTopSettingActivity activity;

   PostTopSettingPinResponseListener(PostTopSettingActivity activity){

       this.activity=activity;
   }
    @Override
    public void onFailure(Exception e, int moduleId) {
        // The default failure handling runs before the dialog is closed.
        super.onFailure(e, moduleId);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseMessage msg, int moduleId) {
        activity.dismissLoadingDialog();
        MessageUtils.showToast("置顶成功");
        EventBus.getDefault().post(new DeleteEvent());
        ActivityStack.getInstance().finishAllActivities();
    }
}

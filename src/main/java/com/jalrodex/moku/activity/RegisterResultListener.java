/*
 * Handles the registration response. Both outcomes dismiss the loading dialog. On success it posts
 * a tag event carrying the activity's phone and closes the screen.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.event.TagHolder;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class RegisterResultListener extends DefaultResponseListener {
    final RegistSuccessActivity activity;

    RegisterResultListener(RegistSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e,int code) {
        super.onFailure(e,code);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseMessage message,int code) {
        activity.dismissLoadingDialog();
        // The raw response text is searched for "success". Without it, the screen stays open and
        // no message is shown.
        if(message.getResponse().contains("success")) {
            EventBus.getDefault().post(new TagHolder(activity.phone));
            activity.finish();
        }
    }
}

/*
 * Response callback tied to a PersonalInfoActivity. Failure falls back to the default listener.
 * Success shows a toast, clears stored user info, refreshes user tags using the activity's
 * activity field, then closes the screen, in that order.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class LogoutListener extends DefaultResponseListener {
    final PersonalInfoActivity activity;
    LogoutListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int wanderId) {
        super.onFailure(e, wanderId);
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int wanderId) {
        MessageUtils.showToast("成功退出");
        AppConfig.clearUserInfo();
        UserTags.refreshUserTags(activity.activity);
        activity.finish();
    }
}

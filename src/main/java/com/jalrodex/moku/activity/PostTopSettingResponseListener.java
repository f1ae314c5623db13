/*
 * Loads the current top-setting data into PostTopSettingActivity. Success dismisses the loading
 * dialog, parses a PostTopSettingBean and passes it to showSettingData. Failure runs
 * DefaultResponseListener's handling first and then dismisses the dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.PostTopSettingBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class PostTopSettingResponseListener extends DefaultResponseListener {
    final PostTopSettingActivity postTopSettingActivity;

    PostTopSettingResponseListener(PostTopSettingActivity activity) {
        this.postTopSettingActivity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int tagType) {
        this.postTopSettingActivity.dismissLoadingDialog();
        // The dialog is closed before parsing, so it is gone even if building the bean fails.
        PostTopSettingBean settingBean = responseMessage.getSimpleData(PostTopSettingBean.class);
        this.postTopSettingActivity.showSettingData(settingBean);
    }

    @Override
    public void onFailure(Exception throwable, int tag) {
        super.onFailure(throwable, tag);
        this.postTopSettingActivity.dismissLoadingDialog();
    }
}

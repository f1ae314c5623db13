/*
 * Refreshes the stored user after a wiki-info request. DefaultResponseListener's handling runs
 * first on both paths, then the loading dialog closes. On success the returned UserInfo is saved
 * through AppConfig and an AccountChangeEvent is posted.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class SubmitWikiInfoResponseListener extends DefaultResponseListener {
    final SubmitWikiInfoActivity activity;

    SubmitWikiInfoResponseListener(SubmitWikiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        super.onFailure(e, code);
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        super.onSuccess(responseMessage, code);
        LoadingDialogUtils.dismiss();
        // The user is saved before the event is posted, so the update comes before subscribers are
        // notified.
        AppConfig.setUserInfo(responseMessage.getSimpleData(UserInfo.class));
        EventBus.getDefault().post(new AccountChangeEvent());
    }
}

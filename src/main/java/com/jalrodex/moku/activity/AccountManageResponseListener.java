/*
 * Handles the reply to an account-management request for AccountManageActivity: success stores the
 * returned UserInfo through AppConfig and closes the activity, while failure only hides the
 * loading dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class AccountManageResponseListener extends DefaultResponseListener {
    final AccountManageActivity accountManageActivity;

    AccountManageResponseListener(AccountManageActivity accountManageActivity) {
        this.accountManageActivity = accountManageActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int errCode) {
        // Both callbacks call super first, so the default listener handling runs before the
        // loading dialog is dismissed.
        super.onSuccess(responseMessage, errCode);
        LoadingDialogUtils.dismiss();
        AppConfig.setUserInfo(responseMessage.getSimpleData(UserInfo.class));
        this.accountManageActivity.finish();
    }

    @Override
    public void onFailure(Exception e, int id) {
        super.onFailure(e, id);
        LoadingDialogUtils.dismiss();
    }
}

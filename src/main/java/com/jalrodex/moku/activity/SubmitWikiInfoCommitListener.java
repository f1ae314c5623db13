/*
 * Handles the result of submitting a wiki entry. Both paths close the shared loading dialog and
 * clear entrySubmitting. A failure toasts a retry message. A success posts an AccountChangeEvent,
 * opens BrandResultActivity and finishes this screen.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.ToastUtils;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class SubmitWikiInfoCommitListener implements NetWorkUtils.OnResponseListener {
    final SubmitWikiInfoActivity activity;

    SubmitWikiInfoCommitListener(SubmitWikiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        LoadingDialogUtils.dismiss();
        // The flag is reset on the failure path too; otherwise entrySubmitting would stay true
        // after an error.
        activity.entrySubmitting = false;
        ToastUtils.showToast("提交失败，请稍后再试");
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        LoadingDialogUtils.dismiss();
        activity.entrySubmitting = false;
        EventBus.getDefault().post(new AccountChangeEvent());
        activity.startActivity(new Intent(activity.activity, BrandResultActivity.class));
        activity.finish();
    }
}

/*
 * Decides the next step after a free-time query for PostTopSettingActivity. If the reply's
 * freeTime is above 0, it submits the pending batch directly. Otherwise it dismisses the loading
 * dialog and opens the pay screen with the same pending value.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

class PostTopSettingPayListener extends DefaultResponseListener {
    final PostTopSettingActivity postTopSettingActivity;
    final String pendingValue;

    PostTopSettingPayListener(PostTopSettingActivity activity, String str) {
        this.postTopSettingActivity = activity;
        this.pendingValue = str;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int tagType) {
        try {
            // The reply's toString() is parsed as JSON. A freeTime of 1 submits the batch, while 0
            // or any negative value goes to payment.
            if (new JSONObject(responseMessage.toString()).getInt("freeTime") > 0) {
                this.postTopSettingActivity.submitTopBatch(this.pendingValue);
            } else {
                this.postTopSettingActivity.dismissLoadingDialog();
                this.postTopSettingActivity.startPayActivity(this.pendingValue);
            }
        } catch (JSONException jsonException) {
            // If parsing fails or freeTime is missing, only the stack trace is printed and neither
            // branch runs.
            jsonException.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception throwable, int tag) {
        super.onFailure(throwable, tag);
        this.postTopSettingActivity.dismissLoadingDialog();
    }
}

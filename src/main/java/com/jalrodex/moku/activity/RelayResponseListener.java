/*
 * Handles the relay request's response, showing failures as a toast and triggering cleanup when
 * the reply reports success.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class RelayResponseListener implements NetWorkUtils.OnResponseListener {
    final RelayActivity activity;

    RelayResponseListener(RelayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception, int what) {
        // Every failure type is shown, using the exception's own message.
        MessageUtils.showToast(exception.getMessage());
    }

    @Override
    public void onSuccess(ResponseMessage response, int what) {
        // Success is detected by the substring "success" anywhere in the raw response text; any
        // other reply is ignored.
        if (response.getResponse().contains("success")) {
            // Cleanup edits views and finishes the activity, so it is posted to the UI thread.
            activity.runOnUiThread(new ClearContentRunnable(this));
        }
    }
}

/*
 * Receives the entry data reply for BuildEntryActivity. After DefaultResponseListener has handled
 * either outcome, a successful reply is handed to BuildEntryUiRunnable to bind it to the screen.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class BuildEntryResponseListener extends DefaultResponseListener {
    final BuildEntryActivity buildEntryActivity;

    BuildEntryResponseListener(BuildEntryActivity buildEntryActivity) {
        this.buildEntryActivity = buildEntryActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int tag) {
        super.onSuccess(responseMessage, tag);
        // runOnUiThread makes the view binding run on the main thread, whatever thread calls
        // onSuccess.
        this.buildEntryActivity.runOnUiThread(new BuildEntryUiRunnable(this, responseMessage));
    }

    @Override 
    public void onFailure(Exception e, int tag) {
        super.onFailure(e, tag);
    }
}

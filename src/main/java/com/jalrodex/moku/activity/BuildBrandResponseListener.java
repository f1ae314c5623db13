/*
 * Network listener for a brand request. Failures get the default handling unchanged, while a
 * successful response is passed, with this listener, to BuildBrandWikiInfoRunnable on the
 * activity's UI thread.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class BuildBrandResponseListener extends DefaultResponseListener {
    final BuildBrandActivity activity;

    BuildBrandResponseListener(BuildBrandActivity buildBrandActivity) {
        this.activity = buildBrandActivity;
    }

    @Override
    public void onFailure(Exception exception, int i) {
        super.onFailure(exception, i);
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        super.onSuccess(responseMessage, i);
        // The superclass handling runs first, then the UI work is queued with runOnUiThread, since
        // Android views may only be touched on that thread.
        this.activity.runOnUiThread(new BuildBrandWikiInfoRunnable(this, responseMessage));
    }
}

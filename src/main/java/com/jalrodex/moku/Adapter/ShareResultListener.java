/*
 * Share listener whose only effect is in onResult: after a completed share it calls
 * adapter.submitContribution, but only when the adapter's group id is not "1" and a user is logged
 * in. Start, error and cancel do nothing.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.Utils.AppConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final CloudItemAdapter adapter;

    ShareResultListener(CloudItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (!adapter.groupId.equals("1")) {
            if (AppConfig.isLoggedIn()) {
                adapter.submitContribution();

            }
        }


    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}

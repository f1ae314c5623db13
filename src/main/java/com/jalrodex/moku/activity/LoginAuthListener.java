/*
 * Auth callback for login. When authorization completes, it starts an OAuth verify on the
 * activity's share API and sends results to the activity's own auth listener. Start, error and
 * cancel do nothing.
 */
package com.jalrodex.moku.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
    final SHARE_MEDIA media;
    final LoginActivity activity;
    LoginAuthListener(LoginActivity activity, SHARE_MEDIA media) {
        this.activity = activity;
        this.media=media;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Uses the platform stored at construction, not the share_media argument.
        activity.shareApi.doOauthVerify(activity.activity, media,activity.authListener);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }
}

/*
 * Handles the result of a social-platform authorization: on completion it immediately starts an
 * OAuth verification for the same platform through the activity's share API and auth listener.
 */
package com.jalrodex.moku.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class OauthListener implements UMAuthListener {

    /**
     * Supplies the share API, the context and the auth listener used for the follow-up call.
     */
    final PersonalInfoActivity activity;
    /**
     * The platform captured when the listener was built; onComplete uses this rather than the
     * platform passed to the callback.
     */
    final SHARE_MEDIA media;

    OauthListener(PersonalInfoActivity activity, SHARE_MEDIA media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int platform_id, Map<String, String> data) {
        activity.shareApi.doOauthVerify(activity.activity, media, activity.authListener);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int platform_id, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int platform_id) {

    }
}

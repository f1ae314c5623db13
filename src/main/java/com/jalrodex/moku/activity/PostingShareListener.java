/*
 * Umeng share callback for ConservedPhoneActivity. A successful share calls reportToolFeeds and
 * shows a success toast. Errors and cancellations only toast. Every toast begins with the platform
 * name, and onStart does nothing.
 */
package com.jalrodex.moku.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class PostingShareListener implements UMShareListener {
    final ConservedPhoneActivity activity;

    PostingShareListener(ConservedPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The tool feed is reported only on success, never on error or cancel.
        activity.reportToolFeeds();
        Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
    }

}

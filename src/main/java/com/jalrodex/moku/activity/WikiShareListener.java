/*
 * Share callback for WikiTeamDetailActivity. On success it records the share with the item id,
 * asks the activity for a contribution request when a group id is set, and shows a toast; errors
 * and cancels only show a toast.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;

import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class WikiShareListener implements UMShareListener {
    final WikiTeamDetailActivity activity;

    WikiShareListener(WikiTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (!TextUtils.isEmpty("wiki") && !TextUtils.isEmpty(String.valueOf(activity.itemInfo.id))) {
            CustomEventUtils.recordShare("toolfeedsid=" + Integer.valueOf(activity.itemInfo.id), "wiki");
        }
        // The contribution request is made only when groupId is set; without it the share still
        // counts as a success.
        if (activity.groupId != null) {
            activity.requestContribution();
        }
        MessageUtils.showToast("分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        MessageUtils.showToast(" 分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        MessageUtils.showToast(" 分享取消了");
    }


}

/*
 * Reports ShareHelper's share outcomes as toasts. On success it also records a share event when
 * the helper holds both a title id and a team id.
 */
package com.jalrodex.moku.Utils;

import android.text.TextUtils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareCallback implements UMShareListener {
    final ShareHelper owner;
    ShareCallback(ShareHelper paramShareHelper) {
        this.owner = paramShareHelper;
    }

    @Override
    public void onCancel(SHARE_MEDIA paramSHARE_MEDIA) {
        MessageUtils.showToast(" 分享取消了");
    }

    @Override
    public void onError(SHARE_MEDIA paramSHARE_MEDIA, Throwable paramThrowable) {
        // The throwable's message is appended, so a null message shows as null.
        MessageUtils.showToast(" 分享失败啦" + paramThrowable.getMessage());
    }

    @Override
    public void onResult(SHARE_MEDIA paramSHARE_MEDIA) {
        // The team id is parsed as an integer, so 042 is recorded as toolfeedsid=42. A non-numeric
        // id throws NumberFormatException.
        if ((!TextUtils.isEmpty(owner.shareTitleId)) &&(!TextUtils.isEmpty(owner.shareTeamId)))
            CustomEventUtils.recordShare("toolfeedsid=" + Integer.valueOf(owner.shareTeamId), owner.shareTitleId);
        MessageUtils.showToast("分享成功啦");
    }

    @Override
    public void onStart(SHARE_MEDIA paramSHARE_MEDIA) {
    }
}

package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

/**
 * Answer to following the user shown on another user's page: the follow label then shows the
 * followed state and stops taking clicks.
 */
class FollowResponseListener extends DefaultResponseListener {
    final OtherPersonalCenterActivity activity;

    FollowResponseListener(OtherPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        MessageUtils.showToast("关注成功");
        // otherUserId holds the follow state (isfocus) that FollowStateRunnable reads.
        activity.otherUserId = 1;
        activity.tvFatie.setText("已关注");
        activity.tvFatie.setOnClickListener(null);
    }
}

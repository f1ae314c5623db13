/*
 * Handles the result of a follow request made from CommunityDetailAdapter and closes the shared
 * loading dialog on either outcome.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class FollowResponseListener extends DefaultResponseListener {
    final CommunityDetailAdapter adapter;

    FollowResponseListener(CommunityDetailAdapter communityDetailAdapter) {
        this.adapter = communityDetailAdapter;
    }

    @Override
    public void onFailure(Exception e, int i) {
        super.onFailure(e, i);
        LoadingDialogUtils.dismiss();
    }

    /**
     * Success is judged only by this callback firing: the response message is not inspected, and
     * unlike onFailure the superclass handler is not called.
     */
    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        LoadingDialogUtils.dismiss();
        MessageUtils.showToast("关注成功");
    }
}

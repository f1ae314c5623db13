/*
 * Handles a CommunityDetailActivity request reply without changing anything. onSuccess tests the
 * body for "success" and does not use the result, and onFailure is empty, so neither outcome
 * affects the screen.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class CommunityDetailResponseListener implements NetWorkUtils.OnResponseListener {
    final CommunityDetailActivity communityDetailActivity;

    CommunityDetailResponseListener(CommunityDetailActivity communityDetailActivity) {
        this.communityDetailActivity = communityDetailActivity;
    }

    @Override 
    public void onSuccess(ResponseMessage responseMessage, int tag) {
        responseMessage.getResponse().contains("success");
    }

    @Override 
    public void onFailure(Exception e, int code) {
    }
}

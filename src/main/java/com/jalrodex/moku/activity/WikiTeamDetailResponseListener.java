package com.jalrodex.moku.activity;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

/**
 * Contribution sent after a share: the screen does not show the result.
 */
class WikiTeamDetailResponseListener implements NetWorkUtils.OnResponseListener {
    final WikiTeamDetailActivity activity;

    WikiTeamDetailResponseListener(WikiTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage message, int code) {
    }

    @Override
    public void onFailure(Exception e, int code) {
    }
}

/*
 * Handles TeamAwardActivity's award-list request, and both outcomes dismiss the loading dialog and
 * stop the refresh spinner. On success, the response list is parsed into TeamAwardBean items and
 * passed to showAwardList. On failure, the error message is shown as a toast and the empty label
 * appears.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.TeamAwardBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class TeamAwardTaskListResponseListener implements NetWorkUtils.OnResponseListener {
    final TeamAwardActivity activity;

    TeamAwardTaskListResponseListener(TeamAwardActivity teamAwardActivity) {
        this.activity = teamAwardActivity;
    }

    @Override
    public void onFailure(Exception exc, int i) {
        MessageUtils.showToast(exc.getMessage());
        this.activity.dismissLoadingDialog();
        this.activity.mRefresh.setRefreshing(false);
        // The empty label shows on failure.
        this.activity.tv_none.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        this.activity.dismissLoadingDialog();
        this.activity.mRefresh.setRefreshing(false);
        // The list is raw, so its element type rests only on the class passed to getListData.
        List listData = responseMessage.getListData(TeamAwardBean.class);
        this.activity.showAwardList(listData);
    }
}

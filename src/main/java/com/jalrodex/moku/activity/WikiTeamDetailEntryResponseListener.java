/*
 * Stores the loaded entry and its type on the activity. If a pull-to-refresh is running, it ends
 * the refresh, updates the like and comment counts, and reloads comments from page 1. Otherwise it
 * binds the whole screen.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

/**
 * 加载词条详情网络请求
 */

class WikiTeamDetailEntryResponseListener implements NetWorkUtils.OnResponseListener {
    final WikiTeamDetailActivity activity;

    WikiTeamDetailEntryResponseListener(WikiTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex, int code) {
        activity.dismissLoadingDialog();
        activity.rlRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.dismissLoadingDialog();
        activity.itemInfo = responseMessage.getSimpleData(WikiItemInfoBean.class);
        activity.entryType = activity.itemInfo.entryType;
        if (activity.rlRefresh.isRefreshing()) {
            activity.rlRefresh.setRefreshing(false);
            activity.detailAdapter.updateCounts(activity.itemInfo.praise, activity.itemInfo.commcount);
            activity.page = 1;
            // The comment reload is posted to the recycler view, so it runs later on that view's
            // queue, after page has been reset to 1.
            activity.mRecyclerView.post(new CommentPageRunnable(this));
        } else {
            activity.bindData();
        }
    }
}

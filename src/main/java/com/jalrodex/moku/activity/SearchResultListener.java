/*
 * Completes a search request for SearchResultActivity. On success it replaces the recommendation
 * results with the parsed wiki entries and refreshes the adapter; either outcome stops the refresh
 * spinner.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiEntryBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class SearchResultListener implements NetWorkUtils.OnResponseListener {
    final SearchResultActivity activity;

    SearchResultListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int flag) {
        activity.rlRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResponseMessage result, int flag) {
        // The field is reassigned rather than filled, and the adapter is then told that the whole
        // data set changed.
        activity.recommendResults = result.getListData(WikiEntryBean.class);
        activity.adapter.notifyDataSetChanged();
        activity.rlRefresh.setRefreshing(false);
    }
}

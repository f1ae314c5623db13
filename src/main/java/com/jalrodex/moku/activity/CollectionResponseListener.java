/*
 * Receives the collection list for CollectionActivity: both outcomes stop the pull-to-refresh
 * spinner, and success replaces collections with the decoded CollectionBean list before notifying
 * the adapter.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.CollectionBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class CollectionResponseListener implements NetWorkUtils.OnResponseListener {
    final CollectionActivity collectionActivity;

    CollectionResponseListener(CollectionActivity collectionActivity) {
        this.collectionActivity = collectionActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int errCode) {
        this.collectionActivity.refresh.setRefreshing(false);
        this.collectionActivity.collections = responseMessage.getListData(CollectionBean.class);
        this.collectionActivity.collectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Exception e, int errCode) {
        // On failure the previous collections stay in place and the adapter is not notified.
        this.collectionActivity.refresh.setRefreshing(false);
    }
}

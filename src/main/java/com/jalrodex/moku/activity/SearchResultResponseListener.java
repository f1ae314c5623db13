/*
 * Finishes a search-result request. A failure only stops the loading dialog and the refresh
 * indicator, while a success also replaces wikiResults with the parsed list.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiEntryBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class SearchResultResponseListener implements NetWorkUtils.OnResponseListener {
  final SearchResultActivity activity;

  SearchResultResponseListener(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override public void onFailure(Exception exception, int i) {
    activity.dismissLoadingDialog();
    activity.rlRefresh.setRefreshing(false);
  }

  @Override public void onSuccess(ResponseMessage message, int i) {
    activity.dismissLoadingDialog();
    // The field is replaced, not appended to, and the adapter is notified only after the new list
    // is in place.
    activity.wikiResults = message.getListData(WikiEntryBean.class);
    activity.adapter.notifyDataSetChanged();
    activity.rlRefresh.setRefreshing(false);
  }
}

/*
 * Handles the wiki list reply. Both outcomes close the loading dialog and stop the pull-to-refresh
 * spinner. On success wikiList is replaced by the parsed items, sorted with GmtModifyComparator,
 * and passed to the adapter together with savedWikis and brandSaves.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.Collections;

class MyWikipediaLoadListener implements NetWorkUtils.OnResponseListener {
    final MyWikipediaActivity activity;

    MyWikipediaLoadListener(MyWikipediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        activity.dismissLoadingDialog();
        activity.rlRefresh.setRefreshing(false);

    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.dismissLoadingDialog();
        activity.wikiList.clear();
        activity.wikiList = responseMessage.getListData(WikiItemInfoBean.class);
        // Sorting happens before updateWikiLists, so the adapter receives the list already
        // ordered.
        Collections.sort(activity.wikiList, activity.new GmtModifyComparator());
        activity.adapter.updateWikiLists(activity.wikiList, activity.savedWikis, activity.brandSaves);
        activity.rlRefresh.setRefreshing(false);
    }

}

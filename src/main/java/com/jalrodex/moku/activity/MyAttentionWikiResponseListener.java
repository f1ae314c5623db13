/*
 * Replaces the activity's attentionList with the server result, then updates the "none" label, the
 * adapter and the refresh spinner. Failure runs the same updates without replacing the list, so
 * the entries already loaded stay on screen.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.bean.MyWikiEntryBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class MyAttentionWikiResponseListener implements NetWorkUtils.OnResponseListener {
    final  MyAttentionWikiActivity activity;

    MyAttentionWikiResponseListener(MyAttentionWikiActivity activity){

        this.activity=activity;
    }

    @Override
    public void onSuccess(ResponseMessage msg, int moduleId) {
        activity.dismissLoadingDialog();

        activity.attentionList = msg.getListData(MyWikiEntryBean.class);
        // tvNone is visible exactly when the list is empty: zero entries show it, and three
        // entries hide it.
        if (activity.attentionList.size() == 0) {
            activity.tvNone.setVisibility(View.VISIBLE);
        } else {
            activity.tvNone.setVisibility(View.GONE);
        }
        activity.adapter.notifyDataSetChanged();
        activity.rlRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(Exception e, int moduleId) {
        // Both callbacks dismiss the loading dialog first, so a failed request never leaves it
        // open.
        activity.dismissLoadingDialog();
        if (activity.attentionList.size() == 0) {
            activity.tvNone.setVisibility(View.VISIBLE);
        } else {
            activity.tvNone.setVisibility(View.GONE);
        }
        activity.adapter.notifyDataSetChanged();
        activity.rlRefresh.setRefreshing(false);
    }
}

/*
 * Displays the follower list from the server or, when it holds no entries, the empty view with a
 * no-fans tip, and then stops the swipe spinner. Failure only stops the spinner, after checking
 * that the layout exists.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.bean.AttentionBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class MyFansResponseListener implements NetWorkUtils.OnResponseListener {
    final  MyFansActivity activity;

    MyFansResponseListener(MyFansActivity activity){

        this.activity=activity;
    }

    @Override
    public void onSuccess(ResponseMessage msg, int moduleId) {
        List<AttentionBean> responseData = msg.getListData(AttentionBean.class);
        if (responseData.size()==0) {
            activity.empty.setVisibility(View.VISIBLE);
        activity.    empty.setTipText("你还没有粉丝关注");
            activity.recyclerView.setVisibility(View.GONE);
        } else {
            activity.empty.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            // The list is handed to the adapter before notifyDataSetChanged, so the redraw uses
            // the new data.
            activity.adapter.setAttentions(responseData);
            activity.adapter.notifyDataSetChanged();
        }
        activity.swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onFailure(Exception e, int moduleId) {
        if (activity.swipeRefreshLayout != null)
            activity.swipeRefreshLayout.setRefreshing(false);
    }
}

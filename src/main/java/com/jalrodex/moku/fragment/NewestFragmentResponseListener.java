/*
 * Receives the newest-posts response for NewestFragment: either way it stops the pull-to-refresh
 * spinner and dismisses the loading dialog, and on success it hands the parsed list to the adapter
 * and redraws it.
 */
package com.jalrodex.moku.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrodex.moku.bean.ComNewestBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class NewestFragmentResponseListener implements NetWorkUtils.OnResponseListener {
    final NewestFragment fragment;

    NewestFragmentResponseListener(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public void onFailure(Exception ex, int what) {
        this.fragment.dismissLoading();
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // On failure the adapter keeps its previous items; only the spinner is stopped.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(ResponseMessage response, int what) {
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        this.fragment.dismissLoading();
        List<ComNewestBean> list = response.getListData(ComNewestBean.class);
        this.fragment.adapter.setNews(list);
        this.fragment.adapter.notifyDataSetChanged();
    }
}

/*
 * Handles the team list response. It stops the swipe refresh spinner, rebuilds the fragment's
 * teamList from the response, and notifies the pager adapter so its pages redraw. The list is
 * cleared before it is refilled, so each successful response replaces the old entries rather than
 * adding to them. A failed request only stops the spinner and leaves the previous list as it was.
 */
package com.jalrodex.moku.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.bean.CloudTeamMsgBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class CloudRefreshListener extends DefaultResponseListener {
	final CloudFragment fragment;

	CloudRefreshListener(CloudFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Exception e, int Code) {
		super.onFailure(e, Code);
		fragment.mRefresh.setRefreshing(false);
	}

	@Override
	public void onSuccess(ResponseMessage response, int Code) {
		SwipeRefreshLayout mRefresh = fragment.mRefresh;
		if (mRefresh!=null) {
			mRefresh.setRefreshing(false);
		}
		fragment.teamList.clear();
		List<CloudTeamMsgBean> list = response.getListData(CloudTeamMsgBean.class);
		// Reordering happens only for a logged-in user whose id is not 1; in every other case the
		// list is copied in server order.
		if (AppConfig.isLoggedIn()){
			if (AppConfig.userInfo.getUserid() != 1) {
				// entries with mygroupuserid == 1 go to the second position
				for (int i = 0; i < list.size(); i++) {
					CloudTeamMsgBean msgBean = list.get(i);
					if (msgBean.mygroupuserid == 1) {
						if (fragment.teamList.size() >= 1) {
							// Later flagged entries are inserted at index 1, ahead of earlier
							// ones. Example: flags [1, 0, 1] on X, Y, Z give [X] then [X, Y] then
							// [X, Z, Y].
							fragment.teamList.add(1, msgBean);
						} else {
							fragment.teamList.add(msgBean);
						}
					}else {
						fragment.teamList.add(msgBean);
					}
				}
			} else {
				fragment.teamList.addAll(list);
			}
		}else {
			fragment.teamList.addAll(list);
		}
		// The adapter is notified only after teamList is fully rebuilt, and the event is tracked
		// on every successful load.
		fragment.pagerAdapter.notifyDataSetChanged();
		fragment.trackEvent("进入云库页面");
	}
}

/*
 * Takes one page of team members. It stops the refresh and load-more indicators, shows the total
 * count, gives the page to the adapter and advances pageNumber. Failure shows the error, goes back
 * to page 1 and clears the adapter.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.TeamMemberBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.Collections;
import java.util.List;

class TeamMemberLoadListener implements NetWorkUtils.OnResponseListener {
    final TeamMemberActivity activity;

    TeamMemberLoadListener(TeamMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ResponseMessage message,int code) {
        if (activity.pageNumber == 1) {
            activity.dismissLoadingDialog();
        }
        activity.mRefresh.setRefreshing(false);
        activity.adapter.setLoadingMore(false);
        TeamMemberBean mTeamBean = message.getSimpleData(TeamMemberBean.class);
        // A null bean still stops the indicators, but leaves pageNumber and startPage unchanged.
        if (mTeamBean != null) {
            activity.tvMemberCount.setText("成员" + mTeamBean.totalCount + "人");
            List list = mTeamBean.data;
            // Sorted before the adapter gets it. startPage is size % 10, so 10 items give 0 and
            // keep paging, while 7 give 7 and an empty page gives 1, and both stop it.
            Collections.sort(list, activity.new IdentityComparator());
            //获取数据的有效性
            activity.startPage = list.isEmpty() ? 1 : list.size() % 10;
            activity.adapter.setData(list,activity.pageNumber);
            // Advanced after setData, so the adapter gets the page number just loaded and the next
            // request asks for the following page.
            activity.pageNumber++;
        }
    }

    @Override
    public void onFailure(Exception e, int code) {
        MessageUtils.showToast(e.getMessage());
        // Checked before pageNumber is reset, so the dialog is dismissed only when the first page
        // itself failed.
        if (activity.pageNumber == 1) {
            activity.dismissLoadingDialog();
        }
        activity.pageNumber = 1;
        activity.adapter.setData((List) null,activity.pageNumber);
        activity.mRefresh.setRefreshing(false);
        activity.adapter.setLoadingMore(false);
    }
}

/*
 * Network response handler for the forum manager screen. On success it parses a personal-center
 * payload and passes its post list, attention, collect and fans counts, nickname and avatar URL to
 * the activity's adapter, then redraws the whole list. Both success and failure stop the
 * swipe-refresh spinner.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.PersonlCenterBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class ForumManagerResponseListener implements NetWorkUtils.OnResponseListener {

    final ForumManagerActivity activity;

    ForumManagerResponseListener(ForumManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage message, int requestCode) {
        // The spinner is stopped before parsing, so it still ends if the lines below throw.
        activity.mSwipeRefreshLayout.setRefreshing(false);
        PersonlCenterBean personlCenterBean = message.getSimpleData
                (PersonlCenterBean.class);

        final List<PersonlCenterBean.PostListBean> postList = personlCenterBean.postList;
        int attentionCount = personlCenterBean.attentionCount;
        int collectCount = personlCenterBean.collectCount;
        int fansCount = personlCenterBean.fansCount;
        final String nickName = personlCenterBean.user.nickname;
        final String userheadimgurl = personlCenterBean.user.userheadimgurl;

        activity.adapter.setData(postList, attentionCount, collectCount, fansCount,
                nickName, userheadimgurl);
        // A full redraw is used because the header counts and the post list change together.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Exception e, int requestCode) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
    }
}

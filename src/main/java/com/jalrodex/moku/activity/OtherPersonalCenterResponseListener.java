/*
 * Fills another user's profile page from the personal-center response. It extracts the posts,
 * counters and user fields, stores the isfocus value on the activity and posts FollowStateRunnable
 * to the UI thread. It then passes everything to the adapter and stops the refresh spinner. On
 * failure it only stops the spinner.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.PersonlCenterBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class OtherPersonalCenterResponseListener implements NetWorkUtils.OnResponseListener {
    final OtherPersonalCenterActivity activity;
    final int userId;

    OtherPersonalCenterResponseListener(OtherPersonalCenterActivity activity, int userId) {
        this.activity = activity;
        // The id this listener was created with; it is passed to the adapter instead of an id from
        // the response.
        this.userId = userId;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int id) {
        PersonlCenterBean personlCenterBean = responseMessage.getSimpleData(PersonlCenterBean.class);
        List<PersonlCenterBean.PostListBean> postListBeans = personlCenterBean.postList;
        int attentionCount = personlCenterBean.attentionCount;
        int collectCount = personlCenterBean.collectCount;
        int fansCount = personlCenterBean.fansCount;
        PersonlCenterBean.UserBean userBean = personlCenterBean.user;
        // The response must include user, since its fields are read without a null check.
        String nickName = userBean.nickname;
        String headUrl = userBean.userheadimgurl;
        long invalidTime = userBean.vipExpired;
        // The isfocus value is stored in otherUserId before the runnable is posted and is also
        // passed to the adapter below.
        activity.otherUserId = personlCenterBean.isfocus;
        activity.runOnUiThread(new FollowStateRunnable(this));
        activity.adapter.setData(userId, postListBeans, attentionCount, collectCount, fansCount, nickName, headUrl, invalidTime, activity.otherUserId);
        // These calls touch the views directly; only FollowStateRunnable is posted through
        // runOnUiThread.
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Exception e, int id) {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}

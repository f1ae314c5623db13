/*
 * Fills the personal center screen from the server response. On success it stops the refresh
 * spinner, takes the post list, the attention, collect and fans counts and the user's nickname and
 * head image URL from PersonlCenterBean, and passes them to the adapter in one setData call before
 * redrawing. Failure only stops the spinner.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.PersonlCenterBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class PersonalCenterResponseListener implements NetWorkUtils.OnResponseListener {
    final PersonalCenterFragement fragment;

    PersonalCenterResponseListener(PersonalCenterFragement personalCenterFragement) {
        this.fragment = personalCenterFragement;
    }

    @Override // com.jalrodex.moku.network.NetWorkUtils.OnResponseListener
    public void onSuccess(ResponseMessage msg, int requestCode) {
        // The views are unbound once the fragment is destroyed; an answer after that changes nothing.
        if (this.fragment.mSwipeRefreshLayout == null) {
            return;
        }
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        PersonlCenterBean personlCenterBean = msg.getSimpleData(PersonlCenterBean.class);
        List<PersonlCenterBean.PostListBean> postListBeen = personlCenterBean.postList;
        int attentionCount = personlCenterBean.attentionCount;
        int collectCount = personlCenterBean.collectCount;
        int fansCount = personlCenterBean.fansCount;
        PersonlCenterBean.UserBean user = personlCenterBean.user;
        String username = user.nickname;
        String userheadimgurl = user.userheadimgurl;
        // setData takes the six values by position, so their order here must match the adapter's
        // parameters: posts, attention, collect, fans, name, head image.
        this.fragment.adapter.setData(postListBeen, attentionCount, collectCount, fansCount, username, userheadimgurl);
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override // com.jalrodex.moku.network.NetWorkUtils.OnResponseListener
    public void onFailure(Exception e, int requestCode) {
        // Same null guard as onSuccess, so a failure after the views are unbound is ignored.
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}

/*
 * Applies the forum unread count returned by the server to CommunityFragmet. A reply counts only
 * if its raw text contains "success". That whole text is then parsed with Gson into NumberMes, and
 * the count is stored in currentTab and passed to the popup. The red dot shows when the count is
 * non-zero, and failures are ignored.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.NumberMes;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class CommunityUnreadListener implements NetWorkUtils.OnResponseListener {
    final CommunityFragmet fragment;

    CommunityUnreadListener(CommunityFragmet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e, int requestId) {
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestId) {
        if (response.getResponse().contains("success")) {
            NumberMes numberMes = new Gson().fromJson(response.getResponse(), NumberMes.class);
            if (numberMes != null) {
                fragment.currentTab = numberMes.getCount();
                fragment.ivMsgPoint.setVisibility(numberMes.getCount() != 0 ? View.VISIBLE : View.GONE);
                fragment.popupWindow.setUnreadCount(fragment.currentTab);
            }
            // This is tracked for any reply containing "success", even when parsing gave null.
            fragment.trackEvent("进入论坛页面");
        }
    }
}

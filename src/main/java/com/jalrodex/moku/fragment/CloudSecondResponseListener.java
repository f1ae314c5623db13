/*
 * Handles the answer to a paged cloud-resource request made by CloudSecondFragment. It clears the
 * fragment's requesting flag, hands each non-empty page to the adapter and moves the page counter
 * on. CloudSecondScrollListener checks the same flag before asking for another page.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.bean.CloudSecondBean;
import com.jalrodex.moku.event.LoginEvent;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class CloudSecondResponseListener extends DefaultResponseListener {
    final CloudSecondFragment fragment;

    CloudSecondResponseListener(CloudSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e, int requestId) {
        super.onFailure(e, requestId);
        // Cleared on failure as well; otherwise the scroll listener would never request again.
        fragment.requesting = false;
        // A failure whose message says the user is not in this team posts a LoginEvent to the
        // default EventBus.
        if ("你不在该团队中".equals(e.getMessage())) {
            EventBus.getDefault().post(new LoginEvent());
        }
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestId) {
        fragment.requesting = false;
        List<CloudSecondBean> cloudSecondBeanList = response.getListData(CloudSecondBean.class);
        // A null or empty later page leaves the list and the page number unchanged; an empty first
        // page empties the list and shows the tip.
        if (cloudSecondBeanList != null && cloudSecondBeanList.size() > 0) {
            fragment.emptyTipView.setVisibility(View.GONE);
            // The page number is passed before it is incremented: loading page 1 calls
            // refreshItems(list, 1) and leaves page at 2.
            fragment.adapter.refreshItems(cloudSecondBeanList, fragment.page);
            fragment.page += 1;
        } else if (fragment.page == 1) {
            fragment.emptyTipView.setVisibility(View.VISIBLE);
            fragment.adapter.clearData();
        }
    }
}

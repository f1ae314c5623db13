/*
 * Paged response handler for the reply message list. Page 1 replaces the shared reply list and
 * redraws everything, while later pages append to the list and notify only the inserted range. A
 * null list clears the replies only on page 1. Failures just stop the refresh spinner.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.ReplyBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class ReplyMessageResponseListener implements NetWorkUtils.OnResponseListener {

    final ReplyMessageActivity activity;

    ReplyMessageResponseListener(ReplyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage message, int requestCode) {
        activity.swipeRefreshLayout.setRefreshing(false);
        List<ReplyBean> list = message.getListData(ReplyBean.class);
        if (list != null) {
            if (activity.page == 1) {
                activity.replies.clear();
                activity.replies.addAll(list);
                activity.adapter.setData(activity.replies);
                activity.adapter.notifyDataSetChanged();
            } else {
                int oldSize = activity.replies.size();
                activity.replies.addAll(list);
                activity.adapter.setData(activity.replies);
                // The inserted range starts at oldSize + 1; for example, with 10 old replies and 5
                // new ones it reports 5 items starting at position 11.
                activity.adapter.notifyItemRangeInserted(oldSize + 1, list.size());
            }
        } else {
            if (activity.page == 1) {
                activity.replies.clear();
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Exception e, int requestCode) {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}

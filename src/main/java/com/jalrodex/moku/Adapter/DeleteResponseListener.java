/*
 * Handles the reply to a post deletion started from PersonalCenterAdapter. On a reply containing
 * "success" it shows a toast and removes the post at the captured position from postList. It then
 * refreshes topicAdapter and posts a SearchEvent on EventBus; failures change nothing.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.SearchEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class DeleteResponseListener implements NetWorkUtils.OnResponseListener {
    final PersonalCenterAdapter adapter;
    final int position;

    DeleteResponseListener(PersonalCenterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(ResponseMessage message, int type) {
        if(message.getResponse().contains("success")) {
            MessageUtils.showToast("删除成功");
            //更新我的话题
            adapter.postList.remove(position);
            adapter.topicAdapter.notifyDataSetChanged();
            // The event is posted only after the local list and adapter are updated, so
            // subscribers run after the row is gone.
            EventBus.getDefault().post(new SearchEvent());
        }
    }

    @Override
    public void onFailure(Exception e, int type) {

    }
}

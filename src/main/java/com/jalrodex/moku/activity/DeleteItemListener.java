/*
 * Handles the server reply to deleting a collection item. It removes the entry at the captured
 * position from the given list and refreshes the activity's adapter.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class DeleteItemListener implements NetWorkUtils.OnResponseListener {
    final CollectionActivity activity;
    final int position;
    final List list;

    DeleteItemListener(CollectionActivity collectionActivity, List list, int i) {
        this.activity = collectionActivity;
        this.list = list;
        this.position = i;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        // The list is changed only when the response text contains success; any other reply leaves
        // it untouched.
        if (responseMessage.getResponse().contains("success")) {
            MessageUtils.showToast("删除成功");
            // Removes by the position captured when the request was made, so the list must not
            // have shifted between the request and the reply.
            this.list.remove(this.position);
            // notifyDataSetChanged redraws the whole list after the single removal.
            this.activity.collectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Exception exception, int i) {

    }
}

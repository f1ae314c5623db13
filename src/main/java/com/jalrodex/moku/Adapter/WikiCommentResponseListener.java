/*
 * Result handler for posting a wiki comment. Both outcomes dismiss the loading dialog. Success
 * clears the comment field and posts an UpdateEvent on the default EventBus. Failure shows a toast
 * and leaves the typed text in place, so the user can retry.
 */
package com.jalrodex.moku.Adapter;

import android.widget.TextView;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.UpdateEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;

class WikiCommentResponseListener implements NetWorkUtils.OnResponseListener {
    final WikiItemDetailAdapter adapter;
    final TextView view;

    WikiCommentResponseListener(WikiItemDetailAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onSuccess(ResponseMessage result, int responseCode) {
        // Dismissed first on both paths so the loading dialog does not stay up once the request
        // has ended.
        LoadingDialogUtils.dismiss();
        view.setText("");
        EventBus.getDefault().post(new UpdateEvent());
    }

    @Override
    public void onFailure(Exception error, int responseCode) {
        LoadingDialogUtils.dismiss();
        MessageUtils.showToast("评论失败，请稍后再试！");
    }
}

/*
 * Handles the server reply to publishing a post, dismissing the loading dialog first on every
 * path. A failure or an unparsable reply shows a publish-failed toast. A good reply passes postId
 * and freeTime to navigateAfterPublish and then posts a SelectEvent on the EventBus.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.SelectEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class PreviewPostResponseListener implements NetWorkUtils.OnResponseListener {
    final PreviewPostActivity activity;

    PreviewPostResponseListener(PreviewPostActivity previewPostActivity) {
        this.activity = previewPostActivity;
    }

    @Override
    public void onFailure(Exception e, int i) {
        this.activity.dismissLoadingDialog();
        MessageUtils.showToast("发布失败，请稍后再试");
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        this.activity.dismissLoadingDialog();
        try {
            // The reply is read from ResponseMessage.toString(), which must be the text of a JSON
            // object.
            JSONObject object = new JSONObject(responseMessage.toString());
            // getString throws JSONException when postId is missing, which lands in the catch and
            // shows the failure toast.
            String postId = object.getString("postId");
            String s;
            // isNull is true both when freeTime is absent and when it is JSON null, and either
            // case falls back to "0".
            if (!object.isNull("freeTime")) {
                s = object.getString("freeTime");
            } else {
                s = "0";
            }

            this.activity.navigateAfterPublish(postId, s);
            EventBus.getDefault().post(new SelectEvent());
        } catch (JSONException e) {
            e.printStackTrace();
            MessageUtils.showToast("发布失败，请稍后再试");
        }
    }
}

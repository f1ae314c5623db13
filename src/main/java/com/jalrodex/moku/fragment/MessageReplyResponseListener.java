/*
 * Handles the answer to a message reply request made from MessageFragement: a failure shows the
 * exception's message as a toast, and a success is handed to CommentSuccessTask on the fragment's
 * activity's UI thread.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class MessageReplyResponseListener implements NetWorkUtils.OnResponseListener {
    final MessageFragement fragment;

    MessageReplyResponseListener(MessageFragement messageFragement) {
        this.fragment = messageFragement;
    }

    @Override
    public void onFailure(Exception e, int i) {
        MessageUtils.showToast(e.getMessage());
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        // CommentSuccessTask gets this listener along with the response, so it can reach the
        // fragment through the fragment field.
        this.fragment.getActivity().runOnUiThread(new CommentSuccessTask(this, responseMessage));
    }
}

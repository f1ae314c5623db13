package com.jalrodex.moku.network;

import com.jalrodex.moku.Utils.MessageUtils;

/**
 * Shows the server's message, or a network error, when a request fails.
 */
public class DefaultResponseListener implements NetWorkUtils.OnResponseListener {

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
    }

    @Override
    public void onFailure(Exception e, int code) {
        MessageUtils.showToast(e instanceof ApiException ? e.getMessage() : "网络连接失败，请稍后重试");
    }
}

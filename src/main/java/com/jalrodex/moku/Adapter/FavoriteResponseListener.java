/*
 * Handles the result of a favorite request: both outcomes close the shared loading dialog, and
 * success also shows a confirmation toast.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class FavoriteResponseListener extends DefaultResponseListener {
    final CommunityDetailAdapter adapter;

    FavoriteResponseListener(CommunityDetailAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onFailure(Exception e, int requestId) {
        super.onFailure(e, requestId);
        LoadingDialogUtils.dismiss();
    }

    /**
     * 请求成功回调
     *
     * @param response 服务器响应数据
     * @param requestId 请求标识
     */
    @Override
    public void onSuccess(ResponseMessage response, int requestId) {
        // Success comes from the callback alone; the response body is not read here.
        LoadingDialogUtils.dismiss();
        MessageUtils.showToast("收藏成功");
    }
}

/*
 * Handles the reply to a quit-group request. A body containing the text "success" shows a
 * confirmation toast and reloads the fragment's groups through fetchGroups. Any other body is
 * ignored, and failures get only the base listener's handling.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class CloudQuitGroupListener extends DefaultResponseListener {
    final CloudFragment fragment;

    CloudQuitGroupListener(CloudFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e, int requestCode) {
        super.onFailure(e, requestCode);
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestCode) {
        String resp = response.getResponse();
        if (resp.contains("success")) {
            MessageUtils.showToast("退出团队成功");
            fragment.fetchGroups();
        }
    }
}

/*
 * A network response listener whose success and failure callbacks both do nothing, so whatever the
 * request returns is ignored.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class EmptyResponseListener implements NetWorkUtils.OnResponseListener {
    final CloudItemAdapter adapter;

    EmptyResponseListener(CloudItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Exception e, int q) {
    }

    @Override
    public void onSuccess(ResponseMessage result, int q) {
    }
}

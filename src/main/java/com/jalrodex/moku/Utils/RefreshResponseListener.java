package com.jalrodex.moku.Utils;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

/**
 * Answer to uploadCustomEvents: once the server has the counters they are cleared; after a failure
 * they stay for the next upload.
 */
class RefreshResponseListener implements NetWorkUtils.OnResponseListener {

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        CustomEventUtils.clearCustomEvents();
    }

    @Override
    public void onFailure(Exception e, int code) {
    }
}

/*
 * Compares the update response with the installed version code. When the server's Android version
 * code is greater, the activity shows an update dialog with the returned content and download URL.
 * Failures are ignored.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.UpdateBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class MainUpdateResponseListener implements NetWorkUtils.OnResponseListener {
    final MainActivity activity;

    /**
     * The installed version code, fixed when the listener is created.
     */
    final int versionCode;

    MainUpdateResponseListener(MainActivity activity, int versionCode) {
        this.activity = activity;
        this.versionCode = versionCode;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int paramInt) {
        UpdateBean updateBean = responseMessage.getSimpleData(UpdateBean.class);
        //判断是否需要更新
        if (updateBean.AndroidVersionCode > versionCode) {
            activity.showUpdateDialog(updateBean.AndroidUpdateContent, updateBean.AndroidUpdateUrl);
        }
    }

    @Override
    public void onFailure(Exception e, int paramInt) {
    }
}

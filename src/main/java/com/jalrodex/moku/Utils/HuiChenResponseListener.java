/*
 * Handles the reply to the HC request from WebJsBridge. Either outcome closes the loading dialog
 * that the bridge opened. A reply judged successful opens HCWebViewActivity with the url and param
 * it returns.
 */
package com.jalrodex.moku.Utils;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalrodex.moku.activity.HCWebViewActivity;
import com.jalrodex.moku.bean.HuiChen;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class HuiChenResponseListener extends DefaultResponseListener {
    final WebJsBridge owner;

    HuiChenResponseListener(WebJsBridge paramWebJsBridge) {
        super();
        owner = paramWebJsBridge;
    }

    @Override
	public void onFailure(Exception e, int paramInt) {
        // The parent's failure handling runs first, then the loading dialog is closed.
        super.onFailure(e, paramInt);
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
	public void onSuccess(ResponseMessage paramResponseMessage, int paramInt) {
        LoadingDialogUtils.dismissLoadingDialog();
        // A plain substring test: any reply whose text contains success anywhere is parsed as
        // HuiChen JSON. Any other reply opens nothing.
        if (paramResponseMessage.getResponse().contains("success")) {
            HuiChen localHuiChen = new Gson().fromJson(paramResponseMessage.getResponse(), HuiChen.class);
            String str1 = localHuiChen.getData().getParam();
            String str2 = localHuiChen.getData().getUrl();
            // The page url goes in extra content and the param in paramData. ISSHOWSHARE is false.
            Intent localIntent = new Intent(this.owner.context, HCWebViewActivity.class);
            localIntent.putExtra("content", str2);
            localIntent.putExtra("paramData", str1);
            localIntent.putExtra("ISSHOWSHARE", false);
            this.owner.context.startActivity(localIntent);
        }
    }
}

/*
 * Handles the agreement request's reply for HCAgreementActivity. When the body contains "success",
 * it parses the JSON into HuiChen and opens a web view with the returned param and url.
 */
package com.jalrodex.moku.activity;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.HuiChen;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class HCAgreementResponseListener extends DefaultResponseListener {
    final HCAgreementActivity activity;

    HCAgreementResponseListener(HCAgreementActivity hCAgreementActivity) {
        activity = hCAgreementActivity;
    }

    @Override
    public void onFailure(Exception e, int i) {
        // Clears the activity's requesting flag when the request fails; onSuccess leaves the flag
        // as it is.
        activity.requesting = false;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        // This is a plain substring test: any body containing the text success anywhere is parsed,
        // and other bodies are dropped without a call to the activity.
        if (responseMessage.getResponse().contains("success")) {
            HuiChen huiChen = new Gson().fromJson(responseMessage.getResponse(), HuiChen.class);
            String param = huiChen.getData().getParam();
            String url = huiChen.getData().getUrl();
            activity.openWebView(param, url);
        }
    }
}

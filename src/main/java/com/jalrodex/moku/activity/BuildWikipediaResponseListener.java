/*
 * Handles the wiki protocol request for the build activity. On success it parses the response as
 * JSON, fills the protocol title and content views, then shows the two build views. On failure it
 * only closes the loading dialog.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

class BuildWikipediaResponseListener implements NetWorkUtils.OnResponseListener {
    final BuildWikipediaActivity activity;

    BuildWikipediaResponseListener(BuildWikipediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int id) {
        // The dialog is closed before parsing, so it goes away even if the JSON is malformed.
        activity.dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(responseMessage.toString());
            // Fields are read from the nested data object; a missing key throws JSONException,
            // which is caught and logged, so the setVisibility calls after it are skipped.
            jsonObject = jsonObject.getJSONObject("data");
            activity.tvProtocolName.setText(jsonObject.getString("title"));
            activity.tvProtocolContent.setText(jsonObject.getString("content"));
            activity.tvBuildBrand.setVisibility(View.VISIBLE);
            activity.tvBuildTeam.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e, int id) {
        activity.dismissLoadingDialog();
    }
}

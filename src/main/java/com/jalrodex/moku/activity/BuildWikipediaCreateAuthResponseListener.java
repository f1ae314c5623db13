/*
 * Reads the answer to the wiki-creation permission check. It stores the data object's msg and code
 * on the activity as dialogMessage and userAuthState; a failed request or bad JSON leaves both
 * unchanged.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

class BuildWikipediaCreateAuthResponseListener implements NetWorkUtils.OnResponseListener {
  final BuildWikipediaActivity activity;

  @Override
  public void onFailure(Exception exception, int requestCode) {
  }

  BuildWikipediaCreateAuthResponseListener(BuildWikipediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ResponseMessage message, int requestCode) {
    try {
      // The response is parsed again from its string form to reach its data object.
      JSONObject object = new JSONObject(message.toString()).getJSONObject("data");
      activity.dialogMessage = object.getString("msg");
      activity.userAuthState = object.getInt("code");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}

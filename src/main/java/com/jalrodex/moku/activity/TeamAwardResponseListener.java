/*
 * Handles the result of TeamAwardActivity's award request. The loading dialog is dismissed first
 * in every case. A failure shows the exception message as a toast, and a success response is
 * parsed as JSON and checked for a status of "success".
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

class TeamAwardResponseListener implements NetWorkUtils.OnResponseListener {
  final TeamAwardActivity activity;

  TeamAwardResponseListener(TeamAwardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception e, int requestCode) {
    activity.dismissLoadingDialog();
    MessageUtils.showToast(e.getMessage());
  }

  @Override
  public void onSuccess(ResponseMessage message, int requestCode) {
    activity.dismissLoadingDialog();
    try {
      JSONObject jsonObject = new JSONObject(message.toString());
      String msg = jsonObject.getString("status");
      // The match is exact and case-sensitive. Any other status text is shown as a toast.
      if ("success".equals(msg)) {
        activity.showAwardResult(R.drawable.icon_task_award_success);
      }else{
        MessageUtils.showToast(msg);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}

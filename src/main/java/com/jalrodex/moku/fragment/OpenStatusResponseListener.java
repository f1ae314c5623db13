/*
 * Network callback that reads the result field of the response JSON and records on MineFragment
 * whether the service is opened. It sets vipOpened and the status text together, so the two stay
 * in step. Failures leave both unchanged.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

class OpenStatusResponseListener implements NetWorkUtils.OnResponseListener {
  final MineFragment mineFragment;

  OpenStatusResponseListener(MineFragment mineFragment) {
    this.mineFragment = mineFragment;
  }

  @Override
  public void onSuccess(ResponseMessage response, int requestCode) {
    try {
      JSONObject object = new JSONObject(response.toString());
      // getString throws JSONException when result is missing, and the catch only logs it, leaving
      // the fragment state as it was.
      String result = object.getString("result");
      if ("success".equals(result)) {
        mineFragment.vipOpened = true;
        mineFragment.textView.setText("已开通");
      } else {
        mineFragment.vipOpened = false;
        mineFragment.textView.setText("未开通");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Exception e, int requestCode) {
  }
}

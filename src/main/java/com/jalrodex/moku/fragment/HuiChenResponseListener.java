/*
 * Network callback for a MineFragment request: on failure it hides the loading indicator and sets
 * loginPending; on success it parses the body into HuiChen and opens a web page with the returned
 * param and url.
 */
package com.jalrodex.moku.fragment;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.HuiChen;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class HuiChenResponseListener extends DefaultResponseListener {
  final MineFragment mineFragment;

  HuiChenResponseListener(MineFragment mineFragment) {
    this.mineFragment = mineFragment;
  }

  @Override
  public void onFailure(Exception e, int requestCode) {
    mineFragment.dismissLoading();
    mineFragment.loginPending = true;
  }

  @Override
  public void onSuccess(ResponseMessage response, int requestCode) {
    // This is a substring check on the raw body, so a body that doesn't contain "success" is
    // ignored.
    if (response.getResponse().contains("success")) {
      HuiChen huiChen = new Gson().fromJson(response.getResponse(), HuiChen.class);
      String param = huiChen.getData().getParam();
      String url = huiChen.getData().getUrl();
      MineFragment.openWebPage(mineFragment, param, url);
    }
  }
}

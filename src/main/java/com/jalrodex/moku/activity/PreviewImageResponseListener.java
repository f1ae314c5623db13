/*
 * Response listener for the image preview screen. Both callbacks return without acting on the
 * response or the failure.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class PreviewImageResponseListener implements NetWorkUtils.OnResponseListener {
  final PreviewImageActivity activity;

  PreviewImageResponseListener(PreviewImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception exception, int code) {
  }

  @Override
  public void onSuccess(ResponseMessage responseMessage, int code) {
  }
}

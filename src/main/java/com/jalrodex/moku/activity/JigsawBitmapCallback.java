/*
 * Handles one template thumbnail download for the jigsaw screen: a success wraps the bitmap with
 * the template's id and prices in a TemplateThumbnailBean, adds it to the activity's list and
 * counts it, and a failure sends handler message 3.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;

import com.jalrodex.moku.bean.JigsawModeBean;
import com.jalrodex.moku.bean.TemplateThumbnailBean;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

class JigsawBitmapCallback extends BitmapCallback {
  final JigsawActivity activity;

  final JigsawModeBean jigsawModeBean;

  JigsawBitmapCallback(JigsawActivity activity, JigsawModeBean jigsawModeBean) {
    this.activity = activity;
    this.jigsawModeBean = jigsawModeBean;
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    this.activity.handler.sendEmptyMessage(3);
  }

  @Override
  public void onResponse(Bitmap bitmap, int id) {
    TemplateThumbnailBean thumbnail = new TemplateThumbnailBean();
    thumbnail.bitmap = bitmap;
    thumbnail.id = this.jigsawModeBean.id;
    thumbnail.charge = this.jigsawModeBean.charge;
    thumbnail.generalPrice = this.jigsawModeBean.generalPrice;
    thumbnail.memberPrice = this.jigsawModeBean.memberPrice;
    this.activity.templateThumbnails.add(thumbnail);
    // With 4 modes, message 2 goes out on the 4th success; failures are never counted, so after
    // any error message 2 never comes, and thumbnails follow arrival order.
    this.activity.pendingCount = this.activity.pendingCount + 1;
    if (this.activity.pendingCount == this.activity.jigsawModes.size()) {
      this.activity.handler.sendEmptyMessage(2);
    }

  }
}

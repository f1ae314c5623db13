package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.SellerWaterMarker;
import com.jalrodex.moku.bean.WaterMarkerTable;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class WaterMarkerResponseListener implements NetWorkUtils.OnResponseListener {
  final WaterMarkerItemFragment fragment;

  final SellerWaterMarker.WaterMarkBean bean;

  WaterMarkerResponseListener(WaterMarkerItemFragment fragment,
      SellerWaterMarker.WaterMarkBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  @Override
  public void onFailure(Exception e, int i) {
    LoadingDialogUtils.dismiss();
  }

  @Override
  public void onSuccess(ResponseMessage responseMessage, int i) {
    LoadingDialogUtils.dismiss();
    try {
      String result = responseMessage.getDataJson().toString();
      WaterMarkerTable save = new WaterMarkerTable();
      save.setWaterId(bean.getId());
      save.setDataJson(result);
      MainActivity.waterMarkerDb.save(save);
      fragment.returnResult(result);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

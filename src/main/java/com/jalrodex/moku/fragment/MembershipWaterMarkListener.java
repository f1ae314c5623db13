/*
 * Fills the membership screen's watermark list from a network response. The parsed watermarks
 * replace the fragment's list, and their thumbnail URLs, in the same order, rebuild the URL list
 * that the adapter shows.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.SellerWaterMarker;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class MembershipWaterMarkListener implements NetWorkUtils.OnResponseListener {
  final MembershipBenefitsFragment fragment;

  MembershipWaterMarkListener(MembershipBenefitsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(ResponseMessage message, int id) {
    fragment.watermarks = message.getListData(SellerWaterMarker.WaterMarkBean.class);
    fragment.watermarkUrls.clear();
    for (SellerWaterMarker.WaterMarkBean watermark : fragment.watermarks) {
      String thumbnailUrl = watermark.getThumbnailUrl();
      fragment.watermarkUrls.add(thumbnailUrl);
    }
    fragment.watermarkAdapter.setUrls(fragment.watermarkUrls);
  }

  /**
   * A failed request leaves the previous watermarks and thumbnails in place.
   */
  @Override
  public void onFailure(Exception e, int id) {
  }

}

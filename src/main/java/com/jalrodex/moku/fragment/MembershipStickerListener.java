/*
 * Fills the membership screen's sticker list from a network response. The parsed packages replace
 * the fragment's list, and their thumbnail URLs, in the same order, rebuild the URL list that the
 * adapter shows.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.StickerPicture;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class MembershipStickerListener implements NetWorkUtils.OnResponseListener {
  final MembershipBenefitsFragment fragment;

  MembershipStickerListener(MembershipBenefitsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(ResponseMessage message, int id) {
    fragment.stickerPackages = message.getListData(StickerPicture.DataBean.PackagesBean.class);
    fragment.stickerUrls.clear();
    for (StickerPicture.DataBean.PackagesBean stickerPackage : fragment.stickerPackages) {
      String thumbnailUrl = stickerPackage.getThumbnailUrl();
      fragment.stickerUrls.add(thumbnailUrl);
    }
    fragment.stickerAdapter.setUrls(fragment.stickerUrls);
  }

  /**
   * A failed request leaves the previous packages and thumbnails in place.
   */
  @Override
  public void onFailure(Exception e, int id) {
  }

}

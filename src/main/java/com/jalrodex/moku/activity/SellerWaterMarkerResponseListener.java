/*
 * Fills the seller watermark screen and marks tabs with red points. On success it rebuilds markers
 * with loadRecentMarkers followed by the fetched categories, refreshes the pager, opens page 1
 * when the first entry has no watermarks and page 0 otherwise, then flags categories. A failure
 * only dismisses the loading dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.bean.SellerWaterMarker;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class SellerWaterMarkerResponseListener implements NetWorkUtils.OnResponseListener {
  final SellerWaterMarkerActivity activity;

  SellerWaterMarkerResponseListener(SellerWaterMarkerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception e, int what) {
    this.activity.dismissLoadingDialog();
  }

  @Override
  public void onSuccess(ResponseMessage message, int what) {
    this.activity.dismissLoadingDialog();
    this.activity.markers.clear();
    this.activity.loadRecentMarkers();
    this.activity.markers.addAll(message.getListData(SellerWaterMarker.class));
    this.activity.pagerAdapter.notifyDataSetChanged();
    if(((SellerWaterMarker)this.activity.markers.get(0)).getWaterMark().size() < 1) {
      this.activity.vpContent.setCurrentItem(1);
    } else {
      this.activity.vpContent.setCurrentItem(0);
    }

    for(int i = 0; i < this.activity.markers.size(); ++i) {
      SellerWaterMarker marker = (SellerWaterMarker)this.activity.markers.get(i);
      boolean isRecent = marker.getCategoryName().equals("最近使用");
      // Skips the recent-use category; another category is flagged when the count stored under its
      // id differs from its watermark count, e.g. stored 3 and now 5 adds its index, and a missing
      // key reads as 0.
      if(!isRecent && SharedPrefsUtils.getDefaultInt(this.activity.activity, marker.getId(), 0) != marker.getWaterMark().size()) {
        this.activity.tabTitles.add(String.valueOf(i));
      }
    }

    this.activity.tabLayout.setRedPoints(this.activity.tabTitles);
  }
}

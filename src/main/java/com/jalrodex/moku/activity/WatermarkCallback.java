/*
 * Feeds callback for the seller watermark screen. A non-null watermark list replaces the
 * activity's watermark names, and the pager adapter is told to redraw. A null list keeps the
 * current names.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.BuyFeedsRepository.BuyFeedsCallback;
import com.jalrodex.moku.bean.BuyFeedsBean;

import java.util.List;

class WatermarkCallback implements BuyFeedsCallback {
    final SellerWaterMarkerActivity activity;

    WatermarkCallback(SellerWaterMarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(BuyFeedsBean b) {
        List<String> watermark;
        if((watermark=b.watermark)!=null) {
            activity.watermarkNames = watermark;
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}

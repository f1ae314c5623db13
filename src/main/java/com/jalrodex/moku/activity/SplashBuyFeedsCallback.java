package com.jalrodex.moku.activity;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.Utils.BuyFeedsRepository.BuyFeedsCallback;
import com.jalrodex.moku.bean.BuyFeedsBean;

class SplashBuyFeedsCallback implements BuyFeedsCallback {
    final SplashActivity activity;

    SplashBuyFeedsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Kept on MokuApplication, which outlives this activity, so the feeds stay readable after the
     * splash closes.
     */
    @Override
    public void onLoaded(BuyFeedsBean b) {
        ((MokuApplication) activity.getApplication()).buyFeedsBean = b;
    }
}

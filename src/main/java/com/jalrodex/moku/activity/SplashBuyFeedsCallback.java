package com.jalrodex.moku.activity;

import com.jalrodex.moku.MyApplication;
import com.jalrodex.moku.Utils.BuyFeedsUtils.BuyFeedsCallback;
import com.jalrodex.moku.bean.BuyFeedsBean;

class SplashBuyFeedsCallback implements BuyFeedsCallback {
    final SplashActivity activity;

    SplashBuyFeedsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Kept on MyApplication, which outlives this activity, so the feeds stay readable after the
     * splash closes.
     */
    @Override
    public void onLoaded(BuyFeedsBean b) {
        ((MyApplication) activity.getApplication()).buyFeedsBean = b;
    }
}

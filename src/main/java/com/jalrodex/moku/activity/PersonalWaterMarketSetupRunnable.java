package com.jalrodex.moku.activity;

class PersonalWaterMarketSetupRunnable implements Runnable {
    final PersonalStickerWaterMarketCallback callback;


    PersonalWaterMarketSetupRunnable(PersonalStickerWaterMarketCallback personalStickerCallback) {
        this.callback = personalStickerCallback;
    }

    /**
     * Must run on the UI thread after PersonalStickerWaterMarketCallback has stored categories. Each run
     * builds a new pager adapter.
     */
    @Override
    public void run() {
        this.callback.activity.pagerAdapter = this.callback.activity.new WaterMarkPagerAdapter(this.callback.activity.getSupportFragmentManager());
        this.callback.activity.viewPager.setAdapter(this.callback.activity.pagerAdapter);
        // The second argument makes the tabs refresh whenever the adapter's data changes.
        this.callback.activity.tablayout.setupWithViewPager(this.callback.activity.viewPager, true);
    }
}

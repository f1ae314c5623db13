/*
 * Posted 500 ms after a failed later-page watermark request, it calls c(false) on that fragment's
 * adapter.
 */
package com.jalrodex.moku.fragment;

class RetryWaterMarketRunnable implements Runnable {
    final WaterMarketCallback owner;
    RetryWaterMarketRunnable(WaterMarketCallback owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.fragment.adapter.c(false);
    }
}

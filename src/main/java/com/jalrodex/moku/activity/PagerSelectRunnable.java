package com.jalrodex.moku.activity;

/**
 * Shows the loaded categories: titles and pages, then the current tab.
 */
class PagerSelectRunnable implements Runnable {
    final StickerListCallback callback;

    PagerSelectRunnable(StickerListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        StickerActivity activity = callback.activity;
        activity.titleAdapter.notifyDataSetChanged();
        activity.pagerAdapter.notifyDataSetChanged();
        activity.selectInitialTab();
    }
}

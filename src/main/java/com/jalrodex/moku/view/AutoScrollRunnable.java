package com.jalrodex.moku.view;

/**
 * 定时切图: moves the carousel one page on. The page change restarts the timer, so this repeats
 * while there is more than one image.
 */
class AutoScrollRunnable implements Runnable {
    final ImageCycleView cycleView;

    AutoScrollRunnable(ImageCycleView cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public void run() {
        if (cycleView.dots != null && cycleView.dots.length > 1) {
            cycleView.currentItem++;
            cycleView.viewPager.setCurrentItem(cycleView.currentItem);
        }
    }
}

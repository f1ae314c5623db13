/*
 * Scrolls the owning activity's layout manager so that a given item sits gridHeight pixels from
 * the top.
 */
package com.jalrodex.moku.activity;

class ScrollToPositionTask implements Runnable {
    final WikiScrollListener outer;

    ScrollToPositionTask(WikiScrollListener scrollListener, int position) {
        this.outer = scrollListener;
        this.position = position;
    }

    final int position;
    @Override
    public void run() {
        // The target index is shifted by two, so position 3 scrolls item 5 into place.
        this.outer.activity.layoutManager.scrollToPositionWithOffset(this.position + 2, this.outer.activity.gridHeight);
    }
}

/*
 * Runnable that scrolls OtherPersonalCenterActivity's recyclerView back to its first position;
 * being a Runnable, it can be posted to run later.
 */
package com.jalrodex.moku.activity;

class OtherPersonalCenterScrollRunnable implements Runnable {
    final OtherPersonalCenterActivity activity;

    OtherPersonalCenterScrollRunnable(OtherPersonalCenterActivity otherPersonalCenterActivity) {
        this.activity = otherPersonalCenterActivity;
    }

    @Override
    public void run() {
        this.activity.recyclerView.scrollToPosition(0);
    }
}

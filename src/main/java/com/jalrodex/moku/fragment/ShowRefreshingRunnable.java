/*
 * When run, puts the home fragment's swipe-refresh layout into its refreshing state so the spinner
 * appears.
 */
package com.jalrodex.moku.fragment;

class ShowRefreshingRunnable implements Runnable {
    final HomeFragment fragment;

    ShowRefreshingRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mSwipeRefreshLayout.setRefreshing(true);
    }
}

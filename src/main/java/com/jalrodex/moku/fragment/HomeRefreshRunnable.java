/*
 * Clears the home fragment's pull-to-refresh spinner when run. It reads the fragment's layout
 * field only at run time and skips the call when that field is null.
 */
package com.jalrodex.moku.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class HomeRefreshRunnable implements Runnable {
    final HomeFragment homeFragment;

    HomeRefreshRunnable(HomeFragment f) {
        homeFragment = f;
    }

    @Override
    public void run() {
        SwipeRefreshLayout swipeRefreshLayout = homeFragment.mSwipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

/*
 * Passes the swipe-to-refresh gesture on to the home fragment, which requests its content again
 * through requestHome.
 */
package com.jalrodex.moku.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFragment homeFragment;

    HomeRefreshListener(HomeFragment homefragmetn) {
        this.homeFragment = homefragmetn;
    }

    @Override
    public void onRefresh() {
        homeFragment.requestHome();
    }
}

package com.jalrodex.moku.base;

/**
 * Posted by showLoading. It stops the refresh indicator and needs the layout to be bound.
 */
class StopRefreshTask implements Runnable {
  @Override
  public void run() {
    StopRefreshTask.this.fragment.mSwipeRefreshLayout.setRefreshing(false);
  }

  final BaseListFragment fragment;
  StopRefreshTask(BaseListFragment fragment) {
    this.fragment = fragment;
  }
}

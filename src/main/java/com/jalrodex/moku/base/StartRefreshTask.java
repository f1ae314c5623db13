package com.jalrodex.moku.base;

/**
 * Posted by showLoading. It starts the refresh indicator and needs the layout to be bound.
 */
class StartRefreshTask implements Runnable {
  @Override
  public void run() {
    StartRefreshTask.this.fragment.mSwipeRefreshLayout.setRefreshing(true);
  }

  final BaseListFragment fragment;
  StartRefreshTask(BaseListFragment fragment) {
    this.fragment = fragment;
  }
}

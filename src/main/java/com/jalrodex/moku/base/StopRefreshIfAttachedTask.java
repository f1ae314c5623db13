/*
 * Turns off the refresh spinner of a BaseListFragment when run. The field is read at run time
 * because unbind may have set it to null after the task was posted.
 */
package com.jalrodex.moku.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StopRefreshIfAttachedTask implements Runnable {
  @Override
  public void run() {
    SwipeRefreshLayout refreshLayout = StopRefreshIfAttachedTask.this.fragment.mSwipeRefreshLayout;
    if(null != refreshLayout){
      refreshLayout.setRefreshing(false);
    }
  }

  final BaseListFragment fragment;
  StopRefreshIfAttachedTask(BaseListFragment fragment) {
    this.fragment = fragment;
  }
}

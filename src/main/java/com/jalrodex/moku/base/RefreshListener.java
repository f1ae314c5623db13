/*
 * Resets the fragment to page 1 before calling loadData, so the next setData takes the first-page
 * branch and the list starts over.
 */
package com.jalrodex.moku.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  @Override
  public void onRefresh() {
    RefreshListener.this.fragment.page = 1;                   // 刷新时总是重头开始加载
    RefreshListener.this.fragment.loadData();
  }

  final BaseListFragment fragment;
  RefreshListener(BaseListFragment fragment) {
    this.fragment = fragment;
  }
}

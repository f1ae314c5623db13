/*
 * Adds one to the fragment's page and asks it to load that page, so page 1 becomes 2 and setData
 * then takes the later-page branch.
 */
package com.jalrodex.moku.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LoadMoreListener implements BaseQuickAdapter.h {
  @Override
  public void a() {
    LoadMoreListener.this.fragment.page += 1;
    LoadMoreListener.this.fragment.loadData();
  }

  final BaseListFragment fragment;
  LoadMoreListener(BaseListFragment fragment) {
    this.fragment = fragment;
  }
}

/*
 * Relays a header introduce click to the brand-building activity by appending the header view's
 * current introduce text to that activity's pendingUrls list.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.HeaderView;

class BuildBrandIntroduceListener implements HeaderView.IntroduceListener {
  final BuildBrandActivity activity;

  final HeaderView headerView;

  BuildBrandIntroduceListener(BuildBrandActivity activity, HeaderView headerView) {
    this.activity = activity;
    this.headerView = headerView;
  }

  @Override
  public void onClick() {
    String introduce = this.headerView.getIntroduce();
    this.activity.pendingUrls.add(introduce);
  }
}

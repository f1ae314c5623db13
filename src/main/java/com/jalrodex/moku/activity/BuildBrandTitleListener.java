/*
 * On a header text click, reads the header view's current title name and appends it to the
 * brand-building activity's pendingImages list.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.HeaderView;

class BuildBrandTitleListener implements HeaderView.TextListener {
  final BuildBrandActivity activity;

  final HeaderView headerView;

  BuildBrandTitleListener(BuildBrandActivity activity, HeaderView headerView) {
    this.activity = activity;
    this.headerView = headerView;
  }

  @Override
  public void onClick() {
    String titleName = this.headerView.getTitleName();
    this.activity.pendingImages.add(titleName);
  }
}

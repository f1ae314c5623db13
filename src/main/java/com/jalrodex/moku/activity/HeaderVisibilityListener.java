/*
 * When a HeaderView reports its delete action, hides it with View.GONE so it takes no layout
 * space; the view stays attached to its parent.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.HeaderView;

class HeaderVisibilityListener implements HeaderView.DeleteListener {
  final BuildBrandActivity activity;
  final HeaderView view;

  HeaderVisibilityListener(BuildBrandActivity activity, HeaderView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onClick() {
    view.setVisibility(View.GONE);
  }
}

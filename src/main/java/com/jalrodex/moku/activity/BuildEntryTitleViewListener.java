/*
 * Records a header's title on the entry-building screen each time the header's text listener
 * fires.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.HeaderView;

class BuildEntryTitleViewListener implements HeaderView.TextListener {
  final BuildEntryActivity activity;
  final HeaderView view;

  BuildEntryTitleViewListener(BuildEntryActivity activity, HeaderView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onClick() {
      // The title is read at click time, so the text current at that moment is stored.
      String titleName = view.getTitleName();
      activity.unusedStrings3.add(titleName);
  }
}

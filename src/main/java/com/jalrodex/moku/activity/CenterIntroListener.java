/*
 * Each time the CenterView reports an introduce event, appends its current introduction text to
 * BuildEntryActivity's centerIntroduces list. Repeated events add repeated entries.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.CenterView;

class CenterIntroListener implements CenterView.IntroduceListener {
  final BuildEntryActivity activity;
  final CenterView view;

  CenterIntroListener(BuildEntryActivity activity, CenterView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onIntroduce() {
    String centerIntro = view.getIntroduce();
    activity.centerIntroduces.add(centerIntro);
  }
}

/*
 * Records a HeaderView's introduce text when its introduce action fires by appending it to the
 * activity's introduces list; repeated clicks add duplicate entries rather than replacing earlier
 * ones.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.view.HeaderView;

class BuildEntryIntroListener implements HeaderView.IntroduceListener {
    final BuildEntryActivity activity;
    final HeaderView view;

    BuildEntryIntroListener(BuildEntryActivity buildEntryActivity, HeaderView view) {
        activity = buildEntryActivity;
        this.view = view;
    }

    @Override
    public void onClick() {
        String introduce = view.getIntroduce();
        this.activity.introduces.add(introduce);
    }
}

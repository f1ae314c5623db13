package com.jalrodex.moku.Utils;

import com.jalrodex.moku.callback.ActionCallback;

/**
 * The button of a GuideViewHelper tip: closes the helper's current guide, whose visibility
 * listener then goes on to the next step. Does nothing while there is no guide.
 */
class GuideTipListener implements ActionCallback {
    final GuideViewHelper helper;

    GuideTipListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAction() {
        if (helper.guideView != null)
            helper.guideView.onAction();
    }
}

package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Last step of a guide no screen starts: nothing follows and no flag is kept for it.
 */
class ConfirmSubmitGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    ConfirmSubmitGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShown() {
    }
}

package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Last step of a guide no screen starts: nothing follows and no flag is kept for it.
 */
class EditNoticeGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final TeamGuideManager owner;

    EditNoticeGuideListener(TeamGuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShown() {
    }
}

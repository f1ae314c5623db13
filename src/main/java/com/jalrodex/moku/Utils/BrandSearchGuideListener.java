package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Last step of a guide no screen starts: nothing follows and no flag is kept for it.
 */
class BrandSearchGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final TeamGuideManager owner;

    BrandSearchGuideListener(TeamGuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShown() {
    }
}

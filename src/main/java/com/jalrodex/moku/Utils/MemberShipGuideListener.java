package com.jalrodex.moku.Utils;

/**
 * Sets member_ship under WIKI_GUIDE on dismissal, using the fragment's hostActivity as the
 * context.
 */
class MemberShipGuideListener implements com.blog.www.guideview.GuideBuilder.OnVisibilityChangedListener {
    final HomeFragment owner;

    MemberShipGuideListener(HomeFragment paramHomeFragment) {
        owner = paramHomeFragment;
    }

    @Override
	public void onDismiss() {
        SpHelper.putBoolean(owner.hostActivity, "WIKI_GUIDE", "member_ship", true);
    }

    @Override
	public void onShown() {
    }
}

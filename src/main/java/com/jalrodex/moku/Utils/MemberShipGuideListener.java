/*
 * Guide visibility listener for the home fragment. It acts only on dismissal, and it reaches the
 * fragment only to get its context.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.fragment.HomeFragment;

/**
 * Sets member_ship under WIKI_GUIDE on dismissal, using the fragment's context.
 */
class MemberShipGuideListener implements com.blog.www.guideview.GuideBuilder.OnVisibilityChangedListener {
    final HomeFragment owner;

    MemberShipGuideListener(HomeFragment paramHomeFragment) {
        owner = paramHomeFragment;
    }

    @Override
	public void onDismiss() {
        // Runs on each dismissal and writes true every time.
        SharedPrefsUtils.putBoolean(owner.context, "WIKI_GUIDE", "member_ship", true);
    }

    @Override
	public void onShown() {
    }
}

/*
 * Once the guide layout is ready, reads the template guide view's position on screen and posts a
 * ScrollToGuideTask to the scroll view. The scroll then runs after the current main-thread message
 * rather than inside the layout callback.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Utils.GuideViewHelper;
import com.jalrodex.moku.callback.LayoutReadyCallback;

class MembershipScrollCallback implements LayoutReadyCallback {
    final MembershipBenefitsFragment fragment;
    final GuideViewHelper callback;

    MembershipScrollCallback(MembershipBenefitsFragment fragment, GuideViewHelper callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onLayoutReady() {
        int[] location = new int[2];
        fragment.templateGuide.getLocationOnScreen(location);
        fragment.mScrollView.post(new ScrollToGuideTask(this, location));
    }
}

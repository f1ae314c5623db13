/*
 * Relays the dismissal of a guide to a LayoutReadyCallback, so the next step waits until the guide
 * closes. Showing the guide does nothing.
 */
package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;
import com.jalrodex.moku.callback.LayoutReadyCallback;
import com.jalrodex.moku.fragment.HomeFragment;

class ActionGuideDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    final HomeFragment owner;
    final LayoutReadyCallback callback;
    ActionGuideDismissListener(HomeFragment paramHomeFragment, LayoutReadyCallback layoutReadyCallback) {
        owner = paramHomeFragment;
        callback = layoutReadyCallback;
    }

    @Override
	public void onDismiss() {
        // A null callback makes dismissal a no-op. The owner fragment is stored but not read here.
        if (callback != null) {
            callback.onLayoutReady();
        }
    }

    @Override
	public void onShown() {
    }
}

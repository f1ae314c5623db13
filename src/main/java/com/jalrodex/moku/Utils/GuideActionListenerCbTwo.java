/*
 * Relays each action to the owner fragment's current guide view. The null check turns the call
 * into a no-op when there is none.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.callback.ActionCallback;
import com.jalrodex.moku.fragment.HomeFragment;

class GuideActionListenerCbTwo implements ActionCallback {
    final HomeFragment owner;
    GuideActionListenerCbTwo(HomeFragment paramHomeFragment) {
        this.owner = paramHomeFragment;
    }

    @Override
	public void onAction() {
        if (this.owner.guideView != null)
            this.owner.guideView.onAction();
    }
}

/*
 * Forwards an action to the owner fragment's current guide view. Nothing happens while the
 * fragment holds no guide view.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.callback.ActionCallback;
import com.jalrodex.moku.fragment.HomeFragment;

class GuideActionListenerCb implements ActionCallback {
    final HomeFragment owner;
    GuideActionListenerCb(HomeFragment paramHomeFragment) {
        owner = paramHomeFragment;
    }

    @Override
	public void onAction() {
        if (owner.guideView != null)
            owner.guideView.onAction();
    }
}

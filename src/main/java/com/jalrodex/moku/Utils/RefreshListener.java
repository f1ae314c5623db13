/*
 * An ActionCallback whose refresh hides the home page's guide view if guideView is set, and does
 * nothing when it is null.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.callback.ActionCallback;
import com.jalrodex.moku.fragment.HomeFragment;

class RefreshListener implements ActionCallback {
    final HomeFragment page;

    RefreshListener(HomeFragment homeFragment) {
        page = homeFragment;
    }

    @Override
    public void refresh() {
        if (page.guideView != null) {
            page.guideView.dismiss();
        }
    }
}

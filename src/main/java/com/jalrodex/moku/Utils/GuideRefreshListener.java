/*
 * An ActionCallback for the home page: refresh closes its guide view if guideView is non-null, and
 * otherwise leaves the page untouched.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.callback.ActionCallback;
import com.jalrodex.moku.fragment.HomeFragment;

class GuideRefreshListener implements ActionCallback {
    final HomeFragment page;

    GuideRefreshListener(HomeFragment homeFragment) {
        page = homeFragment;
    }

    @Override
    public void refresh() {
        if (page.guideView != null) {
            page.guideView.dismiss();
        }
    }
}

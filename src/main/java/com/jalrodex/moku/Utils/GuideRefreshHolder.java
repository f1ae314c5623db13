/*
 * Gives HomeFragment an ActionCallback whose refresh dismisses the page's guide view when one is
 * set, and does nothing when guideView is null.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.callback.ActionCallback;
import com.jalrodex.moku.fragment.HomeFragment;

class GuideRefreshHolder implements ActionCallback {
    final HomeFragment page;

    GuideRefreshHolder(HomeFragment homeFragment) {
        page = homeFragment;
    }

    @Override
    public void refresh() {
        if (page.guideView != null) {
            page.guideView.dismiss();
        }
    }
}

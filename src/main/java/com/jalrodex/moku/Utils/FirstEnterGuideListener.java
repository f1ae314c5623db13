/*
 * Marks the home page's first-entry guide as seen: on dismissal it stores true under
 * is_first_enter in the ENTRYUP preferences, and showing it records nothing.
 */
package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;
import com.jalrodex.moku.fragment.HomeFragment;

class FirstEnterGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final HomeFragment page;

    FirstEnterGuideListener(HomeFragment homeFragment) {
        page = homeFragment;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss() {
        SharedPrefsUtils.putBoolean(page.context, "ENTRYUP", "is_first_enter", true);
    }
}

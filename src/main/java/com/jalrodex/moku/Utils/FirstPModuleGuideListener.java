/*
 * Marks the home page's module guide as seen: on dismissal it stores true under is_first_enter in
 * ENTRYPMODULE, a group separate from the first-entry guide's flag.
 */
package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;
import com.jalrodex.moku.fragment.HomeFragment;

class FirstPModuleGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final HomeFragment page;

    FirstPModuleGuideListener(HomeFragment homeFragment) {
        page = homeFragment;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismiss() {
        SharedPrefsUtils.putBoolean(page.context, "ENTRYPMODULE", "is_first_enter", true);
    }
}

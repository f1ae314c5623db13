/*
 * Guide dismissal listener. When the guide closes, it first runs the optional callback and then
 * stores is_first_enter as true under ENTRY in the helper's host activity. The flag is written
 * even when there is no callback.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.guide.LayoutReadyCallback;

class  FirstEnterDismissListener implements com.blog.www.guideview.h.a_2 {
    final LayoutReadyCallback dismissCallback;
    final GuideViewHelper fragment;

    FirstEnterDismissListener(GuideViewHelper fragment, LayoutReadyCallback dismissCallback) {
        this.fragment = fragment;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onDismiss() {
        LayoutReadyCallback layoutReadyCallback = this.dismissCallback;
        if (layoutReadyCallback != null) {
            layoutReadyCallback.onLayoutReady();
        }
        SharedPrefsUtils.putBoolean(this.fragment.hostActivity, "ENTRY", "is_first_enter", true);
    }

    @Override
    public void onShown() {
    }
}

/*
 * Reacts to scrolling of a ScrollViewX on the brand-building screen. Any change of scroll offset
 * shows the activity's naocan view and hides the soft keyboard, and reaching the top hides naocan
 * again.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalrodex.moku.view.ScrollViewX;

class BuildBrandScrollListener implements ScrollViewX.OnScrollListener {
    final BuildBrandActivity activity;

    BuildBrandScrollListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    /**
     * The scroll state is ignored; only offset changes and reaching the top matter here.
     */
    @Override
    public void onScrollStateChanged(ScrollViewX scrollView, int i) {

    }

    @Override
    public void onScrollChanged(int i, int y, int i2, int i3) {

        activity.naocan.setVisibility(View.VISIBLE);
        // 隐藏 软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow needs a window token, so when no view has focus there is no
        // keyboard to dismiss and the call is skipped.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onScrollAtTop() {
        activity.naocan.setVisibility(View.GONE);
    }
}

/*
 * Reacts to scroll callbacks from the entry activity's ScrollViewX by toggling the visibility of
 * one image view; when that view is shown again it also hides the soft keyboard. Scroll state
 * changes are ignored.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalrodex.moku.view.ScrollViewX;

class BuildEntryScrollListener implements ScrollViewX.OnScrollListener {
    final BuildEntryActivity activity;

    BuildEntryScrollListener(BuildEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(ScrollViewX view, int scrollState) {
    }

    @Override
    public void hideBottomBar() {
        activity.naocanImage.setVisibility(View.GONE);
    }

    @Override
    public void showBottomBar(int l, int t, int oldl, int oldt) {
        activity.naocanImage.setVisibility(View.VISIBLE);
        // Reaching this point means scrolling showed the image again, so any open keyboard is
        // closed here.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = activity.getCurrentFocus();
        // getCurrentFocus returns null when no view has focus, and without a focused view there is
        // no window token to hide the keyboard from.
        if (focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

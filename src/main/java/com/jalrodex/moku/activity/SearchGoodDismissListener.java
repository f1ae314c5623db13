/*
 * When the popup it is attached to closes, this listener calls toggleKeyboard on
 * SearchGoodResultActivity.
 */
package com.jalrodex.moku.activity;

import android.widget.PopupWindow;

class SearchGoodDismissListener implements PopupWindow.OnDismissListener {
    final SearchGoodResultActivity activity;

    SearchGoodDismissListener(SearchGoodResultActivity searchGoodResultActivity) {
        this.activity = searchGoodResultActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.toggleKeyboard();
    }
}

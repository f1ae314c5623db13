/*
 * Forwards a tap on the title bar's back control to TopTitleView.onClickBack, going through Butter
 * Knife's debouncing listener so a quick repeat tap is dropped before doClick runs.
 */
package com.jalrodex.moku.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final TopTitleView_ViewBinding binding;
    final TopTitleView view;

    BackClickListener(TopTitleView_ViewBinding binding, TopTitleView view) {
        this.binding = binding;
        this.view = view;
    }

    public void doClick(View v) {
        this.view.onClickBack();
    }
}

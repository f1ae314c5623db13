/*
 * Supplies the views that a ViewSwitcher alternates between. Each makeView call builds a fresh
 * grey, single-line TextView at 15 sp, which cuts overlong titles with an ellipsis at the end.
 */
package com.jalrodex.moku.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 首页滚动标题工厂
 */
class HomeTitleViewFactory implements ViewSwitcher.ViewFactory {
    final HomeFragment homeFragment;

    HomeTitleViewFactory(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(homeFragment.getActivity());
        t.setTextSize(15.0f);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(Color.GRAY);
        return t;
    }
}

package com.jalrodex.moku.view;

import android.view.View;

import com.xiaopo.flying.sticker.tools.BubbleTextView;
import com.xiaopo.flying.sticker.tools.h;

/**
 * Puts the text entered in the page's input dialog into the text sticker it was opened for.
 */
class TextInputListener implements h.a_2 {
    final PagerItemView pagerView;

    TextInputListener(PagerItemView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void a(View view, String text) {
        if (view instanceof BubbleTextView) {
            ((BubbleTextView) view).setText(text);
        }
    }
}

package com.jalrodex.moku.activity;

import android.view.View;

import com.xiaopo.flying.sticker.tools.h;

/**
 * Puts the text typed in the input dialog after the "@name:" prefix held in pendingText.
 */
class ReplyInputListener implements h.a_2 {
    final ReplyMessageActivity activity;

    ReplyInputListener(ReplyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, String text) {
        String prefix = activity.pendingText == null ? "" : activity.pendingText;
        activity.etContent.setText(prefix + text);
    }
}

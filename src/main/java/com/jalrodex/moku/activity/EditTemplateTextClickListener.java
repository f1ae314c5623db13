/*
 * Binds one SizeAdjustingTextView to a click handler that opens the template activity's sticker
 * menu for that specific text view.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.xiaopo.flying.sticker.tools.SizeAdjustingTextView;

class EditTemplateTextClickListener implements View.OnClickListener {
    final EditTemplateActivity activity;
    /**
     * Kept per listener, so each text view opens the menu for itself rather than for the clicked
     * view v.
     */
    final SizeAdjustingTextView textView;

    EditTemplateTextClickListener(EditTemplateActivity activity, SizeAdjustingTextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        activity.showStickerMenu(textView);
    }
}

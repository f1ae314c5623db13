/*
 * Runs the activity's submitEntry only when the trimmed title and content are non-empty and either
 * logoUrl or baikeIcon is non-null; otherwise it shows a toast and submits nothing.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class BuildEntrySubmitClickListener implements View.OnClickListener {
    final BuildEntryActivity activity;

    BuildEntrySubmitClickListener(BuildEntryActivity buildEntryActivity) {
        this.activity = buildEntryActivity;
    }

    @Override
    public void onClick(View view) {
        // Same checks as BuildEntryFounderNameFocusClickListener, so the two must be changed together.
        if (TextUtils.isEmpty(this.activity.titleEdit.getText().toString().trim()) || TextUtils.isEmpty(this.activity.contentEdit.getText().toString().trim()) || (this.activity.logoUrl == null && this.activity.baikeIcon == null)) {
            // The toast is the only feedback here: no field is marked and focus does not move.
            MessageUtils.showToast("请先填完信息");
        } else {
            this.activity.submitEntry();
        }
    }
}

/*
 * Gives the entry form's founder-name field focus, but only once the title, the content and a logo
 * (logoUrl or baikeIcon) are set. Otherwise a toast asks for them.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class BuildEntryFounderNameFocusClickListener implements View.OnClickListener {
    final BuildEntryActivity activity;

    BuildEntryFounderNameFocusClickListener(BuildEntryActivity buildEntryActivity) {
        this.activity = buildEntryActivity;
    }
    @Override
    public void onClick(View view) {
        // A logo counts if either logoUrl or baikeIcon is present; the check fails only when both
        // are null.
        if (TextUtils.isEmpty(this.activity.titleEdit.getText().toString().trim()) || TextUtils.isEmpty(this.activity.contentEdit.getText().toString().trim()) || (this.activity.logoUrl == null && this.activity.baikeIcon == null)) {
            MessageUtils.showToast("请先填完信息");
            return;
        }
        this.activity.founderNameEdit.setFocusable(true);
        this.activity.founderNameEdit.setFocusableInTouchMode(true);
        this.activity.founderNameEdit.requestFocus();
    }
}

/*
 * Gives the product-introduction field focus, but only after the title, the content and a logo
 * (logoUrl or baikeIcon) are filled in. Otherwise a toast asks for them first.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class BuildEntryProductIntroFocusClickListener implements View.OnClickListener {
    final BuildEntryActivity buildEntryActivity;

    BuildEntryProductIntroFocusClickListener(BuildEntryActivity buildEntryActivity) {
        this.buildEntryActivity = buildEntryActivity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(this.buildEntryActivity.titleEdit.getText().toString().trim())
                || TextUtils.isEmpty(this.buildEntryActivity.contentEdit.getText().toString().trim())
                || (this.buildEntryActivity.logoUrl == null && this.buildEntryActivity.baikeIcon == null)) {
            MessageUtils.showToast("请先填完信息");
            return;
        }
        // The field must be focusable in touch mode too, or requestFocus has no effect while the
        // user is touching the screen.
        this.buildEntryActivity.productIntroEdit.setFocusable(true);
        this.buildEntryActivity.productIntroEdit.setFocusableInTouchMode(true);
        this.buildEntryActivity.productIntroEdit.requestFocus();
    }
}

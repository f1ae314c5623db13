/*
 * Gives the brand form's etText1 field focus, but only after the title, the content and a logo
 * (URL or icon) are filled in. Otherwise a toast asks for them first.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class BuildBrandGainTitleFocusClickListener implements View.OnClickListener {
    final BuildBrandActivity activity;

    BuildBrandGainTitleFocusClickListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.etTitle.getText().toString().trim()) && !TextUtils.isEmpty(activity.etContent.getText().toString().trim()) && (activity.logoUrl != null || activity.logoIcon != null)) {
            // The field must be focusable in touch mode too, or requestFocus has no effect while
            // the user is touching the screen.
            activity.etText1.setFocusable(true);
            activity.etText1.setFocusableInTouchMode(true);
            activity.etText1.requestFocus();
        } else {
            MessageUtils.showToast("请先填完信息");
        }
    }
}

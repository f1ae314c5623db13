/*
 * Controls when the introduction field can be edited. On click it checks for a non-blank title,
 * non-blank content, and a logo URL or icon; if all are there it makes the field focusable and
 * focuses it, and otherwise it shows a toast.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class IntroduceFocusListener implements View.OnClickListener {
    final BuildBrandActivity activity;

    IntroduceFocusListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(activity.etTitle.getText().toString().trim()) &&
                !TextUtils.isEmpty(activity.etContent.getText().toString().trim()) &&
                (activity.logoUrl != null || activity.logoIcon != null)) {
            // Both focus flags must be set first, because requestFocus has no effect on a view
            // that cannot take focus in touch mode.
            activity.etIntroduce.setFocusable(true);
            activity.etIntroduce.setFocusableInTouchMode(true);
            activity.etIntroduce.requestFocus();
        } else {
            MessageUtils.showToast("请先填完信息");
        }
    }
}

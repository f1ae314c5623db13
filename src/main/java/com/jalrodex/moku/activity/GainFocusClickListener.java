/*
 * Lets the gain field take focus only once the brand form is complete, and otherwise shows a toast
 * asking the user to finish the form first.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class GainFocusClickListener implements View.OnClickListener {
    final BuildBrandActivity activity;

    GainFocusClickListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.etTitle.getText().toString().trim())
                && !TextUtils.isEmpty(activity.etContent.getText().toString().trim())
                && (activity.logoUrl != null || activity.logoIcon != null)) {
            // The field is made focusable first because requestFocus has no effect on a view that
            // cannot take focus.
            activity.etGain.setFocusable(true);
            activity.etGain.setFocusableInTouchMode(true);
            activity.etGain.requestFocus();
        } else {
            MessageUtils.showToast("请先填完信息");
        }
    }
}

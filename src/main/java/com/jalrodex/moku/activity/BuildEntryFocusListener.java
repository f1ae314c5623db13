/*
 * Unlocks the founder introduction field for editing only once the title, content and a logo or
 * icon are filled in; otherwise a toast is shown and the field stays as it was.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

/**
 * 创始人简介编辑框: 按钮事件
 */

class BuildEntryFocusListener implements View.OnClickListener {
    final BuildEntryActivity activity;

    BuildEntryFocusListener(BuildEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.titleEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(activity.contentEdit.getText().toString().trim()) &&
                (activity.logoUrl != null || activity.baikeIcon != null)) {
            // Both focusable flags are set before requestFocus, because a view that cannot take
            // focus in touch mode ignores the focus request.
            activity.founderIntroEdit.setFocusable(true);
            activity.founderIntroEdit.setFocusableInTouchMode(true);
            activity.founderIntroEdit.requestFocus();
        } else {
            MessageUtils.showToast("请先填完信息");
        }
    }
}

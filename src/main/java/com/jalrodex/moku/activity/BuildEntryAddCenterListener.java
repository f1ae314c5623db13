/*
 * Adds a content section to the entry being built. It does this only when the title and content
 * fields hold non-blank text and a logo URL or icon is set; otherwise a toast asks the user to
 * finish the form first.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.view.CenterView;

/**
 * 添加词条内容栏: 按钮事件
 */

class BuildEntryAddCenterListener implements View.OnClickListener {
    final BuildEntryActivity activity;

    BuildEntryAddCenterListener(BuildEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.titleEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(activity.contentEdit.getText().toString().trim()) &&
                (activity.logoUrl != null || activity.baikeIcon != null)) {
            CenterView centerLayout = new CenterView(activity.activity);
            activity.addCenterViewToLayout(centerLayout, activity.unusedFlag);
            // unusedFlag is passed as this section's index and then incremented, so the next
            // section gets the following value.
            activity.unusedFlag++;
        } else {
            MessageUtils.showToast("请先填完信息");
        }
    }
}
